// Stand-in for a renamed Google Mobile Ads preference store (ids kept in the app's default SharedPreferences).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceStore {
    public static PreferenceStore instance;
    public final SharedPreferences preferences;
    public final byte kind;

    public PreferenceStore(Context context, byte kind) {
        this.kind = kind;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public void remove(String key) {
        this.preferences.edit().remove(key).apply();
    }
}
