/*
 * Builds a mailto intent with a fixed subject and a body of app and device details, then starts it
 * through a chooser.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/** Opens an email to the developer with the app version, the device and the user id filled in. */
public final class FeedbackLauncher {
    public static final String EMAIL = "feedback@clipboard.example.com";

    private FeedbackLauncher() {}

    public static void launch(Context context, String userId) {
        // Two blank lines and a separator come before the details to leave room for the user's
        // message; a null user id is written as "-".
        String body = "\n\n----\nApp: 9.3.1 (11936)\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + "\nUser: " + (userId == null ? "-" : userId);
        // ACTION_SENDTO with a mailto URI narrows the choice to apps that handle email addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + EMAIL))
                .putExtra(Intent.EXTRA_SUBJECT, "Clipboard feedback")
                .putExtra(Intent.EXTRA_TEXT, body);
        // When no app can take the intent, the failure is logged as a warning instead of crashing.
        try {
            context.startActivity(Intent.createChooser(intent, "Feedback"));
        } catch (ActivityNotFoundException e) {
            MultiWrapper.logWarning("no email app", e);
        }
    }
}
