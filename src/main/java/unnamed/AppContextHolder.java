/*
 * Keeps the first context passed to init, as its application context; later calls leave it
 * unchanged.
 */
package unnamed;

import android.content.Context;

/**
 * Holds the application context, which lives as long as the process.
 */
public final class AppContextHolder {
    public static Context context;

    public static void init(Context context) {
        if (AppContextHolder.context == null) {
            // Storing the application context rather than the argument avoids keeping an activity
            // alive.
            AppContextHolder.context = context.getApplicationContext();
        }
    }
}
