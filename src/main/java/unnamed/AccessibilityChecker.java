/*
 * Looks for this package in the system's enabled accessibility services setting.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/** Whether one of this app's accessibility services is switched on. */
public final class AccessibilityChecker {
    private AccessibilityChecker() {
    }

    public static boolean isServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // The setting lists services as "package/class". A null setting gives false, and a match
        // on "package/" counts any service of this app.
        return enabled != null && enabled.contains(context.getPackageName() + "/");
    }
}
