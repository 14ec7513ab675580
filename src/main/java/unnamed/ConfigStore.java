/*
 * Opens the "agent_usage" preferences through the application context, so a holder never keeps an
 * activity alive; MODE_PRIVATE keeps the file to this app.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The agent's usage store (its own preferences file), kept by AgentUsageGate. */
public final class ConfigStore {
    public final SharedPreferences prefs;

    public ConfigStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("agent_usage", Context.MODE_PRIVATE);
    }
}
