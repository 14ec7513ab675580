// Stand-in for Firebase Remote Config's ConfigContainer (firebase-config, not served) under
// another name: a set of config values, here the defaults the app gives.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigDefaults {
    public final JSONObject configs;

    private ConfigDefaults(JSONObject configs) {
        this.configs = configs;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject configs = new JSONObject();

        public ConfigDefaults build() throws JSONException {
            return new ConfigDefaults(new JSONObject(configs.toString()));
        }
    }
}
