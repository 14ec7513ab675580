/*
 * Reads the stored preference and maps it to a NotificationAction by its exact name.
 */
package unnamed;

import android.content.Context;

/** Reads the stored notification action ("OpenApp" when none or an unknown name is stored). */
public final class NotificationActionFactory {
    private NotificationActionFactory() {}

    public static NotificationAction load(Context context) {
        String name = SharedPrefsHelper.getString2(context, "notification_action", "OpenApp", "default");
        try {
            // valueOf is case-sensitive, so "openapp" is an unknown name and falls back to OpenApp
            // through the catch.
            return NotificationAction.valueOf(name != null ? name : "OpenApp");
        } catch (IllegalArgumentException e) {
            return NotificationAction.OpenApp;
        }
    }
}
