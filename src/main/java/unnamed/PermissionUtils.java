package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** The clipboard permission of the app: its accessibility service being enabled. */
public final class PermissionUtils {
    private PermissionUtils() {}

    public static boolean isGranted(Context context) {
        return AccessibilityChecker.isServiceEnabled(context);
    }

    /** Opens the system accessibility settings, where the user enables the service. */
    public static void requestPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MultiWrapper.logWarning("no accessibility settings screen", e);
        }
    }
}
