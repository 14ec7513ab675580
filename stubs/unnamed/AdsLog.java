// Stand-in for Google Mobile Ads' internal logger (play-services-ads, not served) under another
// name: writes to the Android log under the tag "Ads".
package unnamed;

import android.util.Log;

public final class AdsLog {
    private AdsLog() {}

    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
