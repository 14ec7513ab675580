/*
 * Opens the app's store listing for rating. It tries the market URI first, falls back to the web
 * listing if no app handles it, and logs a warning if neither can be opened.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the app's store page (the Play Store app, else its web page) to rate it. */
public final class RatingLauncher {
    private RatingLauncher() {}

    public static void launch(Context context) {
        // The package name makes both URIs point to this app's own listing.
        String pkg = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            // Reached only when nothing handles the market URI; the web listing then opens in
            // whatever app handles it, usually a browser.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
            } catch (ActivityNotFoundException e2) {
                // A failure is only logged, so launch never passes an ActivityNotFoundException to
                // its caller.
                MultiWrapper.logWarning("no store or browser", e2);
            }
        }
    }
}
