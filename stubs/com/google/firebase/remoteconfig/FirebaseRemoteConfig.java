// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not served). No
// server exists here: fetchAndActivate finds nothing new, so the values are the defaults the app
// set (kept in defaultsCache), and the realtime update handler never hears of an update.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.ComponentRegistry;
import unnamed.ConfigDefaults;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final Context context;
    public final DefaultsCache defaultsCache = new DefaultsCache();
    public final UpdateHandler updateHandler = new UpdateHandler();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The default app's Remote Config. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(ComponentRegistry.getInstance().applicationContext);
        }
        return instance;
    }

    /**
     * The value of a key as a boolean, as Firebase reads it: "1", "true", "t", "yes", "y" and "on" (any case)
     * are true; anything else, or a key without a value (no default set), is false. Nothing is ever
     * fetched here, so the value is the app's default.
     */
    public boolean getBoolean(String key) {
        ConfigDefaults defaults = defaultsCache.get();
        if (defaults == null || !defaults.configs.has(key)) {
            return false;
        }
        String value = defaults.configs.optString(key, "").trim().toLowerCase(java.util.Locale.ROOT);
        return value.equals("1") || value.equals("true") || value.equals("t") || value.equals("yes")
                || value.equals("y") || value.equals("on");
    }

    /**
     * The value of a key as a long, as Firebase reads it: the default's text parsed as a number; a key
     * without a value, or a value that is no number, is 0.
     */
    public long getLong(String key) {
        ConfigDefaults defaults = defaultsCache.get();
        if (defaults == null || !defaults.configs.has(key)) {
            return 0L;
        }
        try {
            return Long.parseLong(defaults.configs.optString(key, "").trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The value of a key as a string: the default's text; a key without a value is "". */
    public String getString(String key) {
        ConfigDefaults defaults = defaultsCache.get();
        return defaults == null ? "" : defaults.configs.optString(key, "");
    }

    /** Fetches and activates: there is no server, so nothing new is activated (false). */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    /** The cache of the defaults the app set. */
    public static final class DefaultsCache {
        private ConfigDefaults defaults;

        public synchronized Task<Object> put(ConfigDefaults defaults) {
            this.defaults = defaults;
            return Tasks.forResult((Object) defaults);
        }

        public synchronized ConfigDefaults get() {
            return defaults;
        }
    }

    /** The realtime update handler: its listeners, and whether it listens. */
    public static final class UpdateHandler {
        public final Set<ConfigUpdateListener> listeners = new LinkedHashSet<>();
        public boolean listening;

        public synchronized void startListening() {
            // This only sets a flag; Firebase opens a realtime connection for updates.
            listening = !listeners.isEmpty();
        }
    }
}
