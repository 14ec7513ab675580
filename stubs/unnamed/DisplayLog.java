// Stand-in for Firebase In-App Messaging's renamed display Logging helper.
package unnamed;

import android.util.Log;

public final class DisplayLog {
    public static void debug(String message) {
        Log.d("FIAM.Display", message);
    }
}
