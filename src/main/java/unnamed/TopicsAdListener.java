/*
 * Consumer of a parameter map. When a config flag is on and the map is not empty, it reads one key
 * as a boolean and stores it as the current topics personalization setting.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class TopicsAdListener implements ParamsConsumer {

    @Override
    public final void accept(HashMap hashMap) {
        ConfigFlag flag = ConfigFlags.TOPICS_PERSONALIZATION_SYNC;
        if (((Boolean) ClientConfig.INSTANCE.flags.get(flag)).booleanValue() && !hashMap.isEmpty()) {
            String str = (String) hashMap.get("is_topics_ad_personalization_allowed");
            // A missing or empty value leaves the setting untouched; any text other than "true",
            // in any letter case, stores false.
            if (TextUtils.isEmpty(str)) {
                return;
            }
            boolean parseBoolean = Boolean.parseBoolean(str);
            AdServices.INSTANCE.consentStore.current().setTopicsAdPersonalizationAllowed(parseBoolean);
        }
    }
}
