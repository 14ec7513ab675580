package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public final class SharedPrefsHelper {

    public static final int ZERO = 0;

    static {
        PrefsRegistry registry = PrefsRegistry.INSTANCE;
        PrefsRegistry.Entry entry = registry.entry;
        HashMap values = registry.values;
        new HashMap<>(values);
        PrefsRegistry.copyOf(registry.firstGroup);
        PrefsRegistry.copyOf(registry.secondGroup);
        PrefsRegistry.copyOf(registry.thirdGroup);
    }

    /**
     * Writes to "integrations" unless flags has 0x10, which selects "default"; flag 8 switches
     * commit to apply. For example, flags 0x18 applies into "default", and flags 0 commits into
     * "integrations".
     */
    public static void putValue(
            Context context,
            String key,
            Object value,
            int flags
    ) {
        // Determine the commit mode: immediate or apply
        boolean immediate = (flags & 8) == 0;

        // Determine the preference file:
        String integrations = (flags & 0x10) != 0 ? "default" : "integrations";

        // Open the shared preferences for the specified integration
        SharedPreferences sp = context.getSharedPreferences(integrations, Context.MODE_PRIVATE);
        // Create a SharedPreferences.Editor to write values
        SharedPreferences.Editor prefsEditor = sp.edit();

        // Store the value based on its type
        if (value instanceof String) {
            prefsEditor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            prefsEditor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            prefsEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            prefsEditor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            prefsEditor.putLong(key, (Long) value);
        } else {
            // Report the unsupported value type and store nothing
            Checks.reject(value, " can not save into SharedPreferences.");
            // Returning before commit or apply leaves the editor's change unsaved, so nothing from
            // this call is stored; a null value also ends here.
            return;
        }

        // Commit or apply changes based on the 'immediate' flag
        if (immediate) {
            // The boolean result of commit is ignored, so a failed write is not reported to the
            // caller.
            prefsEditor.commit(); // synchronously write to disk
        } else {
            prefsEditor.apply(); // asynchronously write to disk
        }
    }


    /**
     * Reads only the "default" file, so values that putValue stored without flag 0x10 are not
     * found here and the default is returned.
     */
    public static int getInt(
            int defaultValue,
            Context c,
            String key
    ) {
        return c.getSharedPreferences(
                "default",
                Context.MODE_PRIVATE
        ).getInt(key, defaultValue);
    }



    /**
     * The value under key must be a String or absent; any other stored type makes getString throw
     * ClassCastException.
     */
    public static String getString(Context context, String key, String defaultValue, String sharedPreferencesFile) {

        SharedPreferences sp = context.getSharedPreferences(
                sharedPreferencesFile,
                Context.MODE_PRIVATE
        );

        return sp.getString(key, defaultValue);
    }


    public static boolean getBoolean2(
            Context c,
            String key,
            boolean defaultValue,
            String sharedPreferencesFile
    ) {

        SharedPreferences sp = c.getSharedPreferences(
                sharedPreferencesFile,
                Context.MODE_PRIVATE
        );

        return sp.getBoolean(key, defaultValue);
    }

    // Reads from the "default" file; bit 4 of flags replaces the default value with false.
    public static boolean getBoolean(
            Context c,
            String key,
            boolean defaultValue,
            int flags
    ) {
        return getBoolean2(c, key, (flags & 4) != 0 ? false : defaultValue, "default");
    }

    /**
     * Removes a value from the "default" shared preferences file.
     * The change is committed unless bit 4 of the flags is set, in which case it is applied.
     *
     * @param flags indicates flag settings
     * @param c The context.
     * @param key The key to remove.
     */

    public static void removeValue(
            int flags,
            Context c,
            String key
    ) {
        // Here the apply flag is 4, not the 8 that putValue checks, and only keys in the "default"
        // file are removed.
        boolean immediate = (flags & 4) == 0;

        SharedPreferences sp = c.getSharedPreferences(
                "default",
                Context.MODE_PRIVATE
        );

        SharedPreferences.Editor editor = sp.edit();

        editor.remove(key);

        if (immediate) {
            editor.commit();
        } else {
            editor.apply();
        }
    }


    /**
     * Gets the floating window alpha from shared preferences.
     *
     * @param c The context.
     * @return The floating window alpha.
     */
    public static float getFloatingWindowAlpha(Context c) {
        SharedPreferences sp = c.getSharedPreferences(
                "default",
                Context.MODE_PRIVATE
        );

        return sp.getFloat("floating_window_alpha", 1.0F);
    }

    /**
     * Gets a long value from the "default" shared preferences file.
     *
     * @param c The context.
     * @param key The key to retrieve.
     * @return The long value, or 0 if the key does not exist.
     */

    public static long getLong2(
            Context c,
            String key
    ) {
        SharedPreferences sp = c.getSharedPreferences(
                "default",
                Context.MODE_PRIVATE
        );

        // A missing key and a stored 0 both return 0.
        return sp.getLong(key, 0L);
    }


    // The same readers under the names the list screens call them by.
    public static String getString2(Context context, String key, String defaultValue, String sharedPreferencesFile) {
        return getString(context, key, defaultValue, sharedPreferencesFile);
    }

    public static boolean getBooleanFromDefault(Context c, String key, boolean defaultValue, int flags) {
        return getBoolean(c, key, defaultValue, flags);
    }

    public static int getInt2(int defaultValue, Context c, String key) {
        return getInt(defaultValue, c, key);
    }

    public static long getLong(Context c, String key) {
        return getLong2(c, key);
    }
}
