/*
 * Caches one boolean kept in SharedPreferences under a non-empty key. getValue reads the store
 * once, using defaultValue when the key is absent, and returns the cached copy after that.
 * setValue writes through with apply and updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final PreferenceStore preferences;
    public boolean initialized;
    public boolean value;
    public final String key;
    public final boolean defaultValue;

    public BooleanPreference(PreferenceStore preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        Checks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        if (!this.initialized) {
            this.initialized = true;
            this.value = this.preferences.getSharedPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void setValue(boolean z) {
        SharedPreferences.Editor edit = this.preferences.getSharedPreferences().edit();
        edit.putBoolean(this.key, z);
        edit.apply();
        // initialized is left untouched, so a getValue before any read still loads from the store,
        // which apply has already updated in memory.
        this.value = z;
    }
}
