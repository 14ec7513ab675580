/*
 * Returns the Application by casting the context that AppContextHolder holds.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Access to the running application.
 */
public final class ByteKey {
    /** The application whose context AppContextHolder holds; fails if it is not set yet. */
    public static Application requireApplication() {
        Context context = AppContextHolder.context;
        if (context == null) {
            throw new IllegalStateException("The application context is not set yet");
        }
        // Throws ClassCastException if the holder was given a context that is not the Application,
        // such as an activity.
        return (Application) context;
    }
}
