/*
 * Static helpers over Android SharedPreferences; every method opens its file with mode 0, private
 * to the app, and reads or writes one key. Most use the file "default"; only getString and
 * putValue, when its fileName is used, address another file. putValue chooses the typed setter
 * from the value's runtime class.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

public final class PreferenceUtils {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        new JsonConverter();
    }

    // Bit 0x4 of mask means the caller omitted defaultValue, which then is false.
    public static boolean getBoolean(Context context, String key, boolean defaultValue, int mask) {
        boolean default1 = (mask & 4) != 0 ? false : defaultValue;
        return context.getSharedPreferences("default", 0).getBoolean(key, default1);
    }

    public static float getFloatingWindowAlpha(Context context) {
        return context.getSharedPreferences("default", 0).getFloat("floating_window_alpha", 1.0F);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        context.getClass();
        return context.getSharedPreferences("default", 0).getInt(key, defaultValue);
    }

    public static long getLong(ContextWrapper wrapper, String key) {
        // A missing key reads as 0.
        return wrapper.getSharedPreferences("default", 0).getLong(key, 0L);
    }

    public static String getString(Context context, String key, String defaultValue,
                                   String fileName) {
        context.getClass();
        // A null default throws NullPointerException here, before the file is opened.
        defaultValue.getClass();
        return context.getSharedPreferences(fileName, 0).getString(key, defaultValue);
    }

    // Bit 0x10 of mask means the caller omitted fileName, which then is "default".
    public static void putValue(Context context, String key, Object value, String fileName,
                                int mask) {
        String name = (mask & 0x10) != 0 ? "default" : fileName;
        context.getClass();
        value.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
        sharedPreferences.getClass();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else {
            // Types are checked in this order, so a Double or Short reaches this throw and nothing
            // is written. For example, 1.5 (a Double) fails while 1.5f is stored as a float.
            if (!(value instanceof Long)) {
                throw new IllegalArgumentException(value + " can not save into SharedPreferences.");
            }
            editor.putLong(key, ((Number) value).longValue());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so it
        // reports no write failure to the caller.
        editor.apply();
    }
}
