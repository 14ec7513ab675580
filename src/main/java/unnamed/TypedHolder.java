/*
 * Keeps the clipboard-monitor switch tied to the permission state. A change that disagrees with
 * the permission is logged, sends the user to the permission screen, and is then undone on the
 * switch.
 */
package unnamed;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

/**
 * The "monitor system clipboard" switch: it mirrors the permission. Turning it on without the
 * permission opens the system settings and shows the switch off until the permission is granted
 * (refreshAutoPasteStatus brings it back in line on return); turning it off while granted also
 * sends the user to the system settings, the only place the service can be turned off.
 */
public final class TypedHolder {
    public final SettingsActivity activity;
    public final MaterialSwitch permissionSwitch;

    public TypedHolder(SettingsActivity activity, MaterialSwitch permissionSwitch) {
        this.activity = activity;
        this.permissionSwitch = permissionSwitch;
    }

    public final void onCheckedChanged(boolean isChecked) {
        boolean granted = PermissionUtils.isGranted(activity);
        // A call whose new state already matches the permission returns here, including one that
        // setChecked below may cause, so resetting the switch does not start a loop.
        if (isChecked == granted) {
            return;
        }
        AnalyticsLogger.logEvent("monitor_system_clipboard_click");
        PermissionUtils.requestPermission(activity);
        // Puts the switch back to the real state. For example, with the permission not granted, a
        // switch turned on ends up off.
        permissionSwitch.setChecked(granted);
    }
}
