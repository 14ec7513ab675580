/*
 * CheckedChangeAdapter kind 1 sends the switch's changes to onCheckedChanged, perform toggles the
 * switch, and refresh redraws the summary from the live permission state. The updating flag
 * separates changes the code makes from changes the user makes. The preference is written only for
 * a change that is kept.
 */
package unnamed;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import kotlin.jvm.functions.Function0;

/**
 * The "auto paste from popup" row: its switch is on only while "auto_paste_from_popup" is stored
 * and the clipboard permission (the accessibility service) is granted. Turning it on also makes the
 * shortcut use the recent-clips popup (onEnabled).
 */
public final class AutoPasteSetting {
    public final SettingsActivity activity;
    public final MaterialSwitch autoPasteSwitch;
    public final View summary;
    public final Function0 onEnabled;
    /** True while the code itself writes the switch, so the change listener ignores that write. */
    public boolean updating;

    public AutoPasteSetting(SettingsActivity activity, MaterialSwitch autoPasteSwitch, View summary, Function0 onEnabled) {
        this.activity = activity;
        this.autoPasteSwitch = autoPasteSwitch;
        this.summary = summary;
        this.onEnabled = onEnabled;
    }

    /** The summary shows dimmed while the permission is missing. */
    public final void refresh() {
        summary.setAlpha(PermissionUtils.isGranted(activity) ? 1.0f : 0.5f);
    }

    /** A tap on the summary toggles the switch. */
    public final void perform() {
        autoPasteSwitch.toggle();
    }

    /** The switch's change: stores the flag; turning it on without the permission asks for it first. */
    public final void onCheckedChanged(boolean isChecked) {
        // Without this guard, the forced setChecked(false) below would come back here as an off
        // change, storing false and logging auto_paste_off.
        if (updating) {
            return;
        }
        if (isChecked && !PermissionUtils.isGranted(activity)) {
            // The flag is set around setChecked because the listener fires during that call; the
            // switch goes back off until the permission exists.
            updating = true;
            autoPasteSwitch.setChecked(false);
            updating = false;
            PermissionUtils.requestPermission(activity);
            return;
        }
        // This line is reached for any turn-off, or for a turn-on while the permission is already
        // granted.
        SharedPrefsHelper.putValue(activity, "auto_paste_from_popup", isChecked, 24);
        AnalyticsLogger.logEvent(isChecked ? "auto_paste_on" : "auto_paste_off");
        if (isChecked) {
            onEnabled.invoke();
        }
        refresh();
    }
}
