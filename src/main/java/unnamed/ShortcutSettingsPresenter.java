/*
 * Holds the settings activity's floating shortcut views, plus the last chosen action and show
 * mode. Each change is stored in shared preferences first. restartShortcut then stops
 * ShortcutService and lets the application start it again under the new values. Most handlers then
 * run onChanged so the screen can redraw. onWindowSwitchChanged is the only gated path: turning
 * the switch on without the feature reverts it and opens the paywall.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralrofen.ship.clipboard.ClipApplication;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.service.ShortcutService;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

/** The floating shortcut rows of the settings screen: the switch, action, size, opacity and show mode. */
public final class ShortcutSettingsPresenter {
    public final SettingsActivity activity;
    public final View actionZone;
    public final MaterialSwitch windowSwitch;
    public final TextView actionText;
    public final View sizeZone;
    public final TextView sizeText;
    public final View alphaZone;
    public final TextView alphaText;
    public final View showModeZone;
    public final TextView showModeText;
    public final Function0 onChanged;
    /**
     * This must be set before onActionSelected runs, because that method stores its name.
     */
    public ShortcutAction shortcutAction;
    public FloatingWindowShowMode showMode;

    public ShortcutSettingsPresenter(SettingsActivity activity, View actionZone, MaterialSwitch windowSwitch, TextView actionText,
                                     View sizeZone, TextView sizeText, View alphaZone, TextView alphaText,
                                     View showModeZone, TextView showModeText, Function0 onChanged) {
        this.activity = activity;
        this.actionZone = actionZone;
        this.windowSwitch = windowSwitch;
        this.actionText = actionText;
        this.sizeZone = sizeZone;
        this.sizeText = sizeText;
        this.alphaZone = alphaZone;
        this.alphaText = alphaText;
        this.showModeZone = showModeZone;
        this.showModeText = showModeText;
        this.onChanged = onChanged;
    }

    public final String actionLabel(ShortcutAction action) {
        // Indexed by ordinal, so the string array must list the actions in enum order; a shorter
        // array throws ArrayIndexOutOfBoundsException.
        return activity.getResources().getStringArray(R.array.shortcut_action_items)[action.ordinal()];
    }

    public final void applyShowMode(FloatingWindowShowMode mode) {
        // Any mode other than KEYBOARD shows the after-exit label, and so does null.
        showModeText.setText(mode == FloatingWindowShowMode.KEYBOARD
                ? R.string.setting_shortcut_show_mode_keyboard : R.string.setting_shortcut_show_mode_after_exit);
    }

    /** Stores a new show mode and restarts the shortcut under it. */
    public final void setShowMode(FloatingWindowShowMode mode) {
        showMode = mode;
        // The mode is stored by name, so renaming a constant loses the saved choice.
        SharedPrefsHelper.putValue(activity, "floating_window_show_mode", mode.name(), 24);
        applyShowMode(mode);
        // Unlike the switch and action handlers, this does not run onChanged.
        restartShortcut();
    }

    /** The floating window switch: paywalled, then stored and the shortcut started or stopped. */
    public final void onWindowSwitchChanged(boolean isChecked) {
        AnalyticsLogger.logEvent(isChecked ? "floating_window_on" : "floating_window_off");
        if (isChecked && !ClipSettings.isFloatingWindowEnabled()) {
            PaywallLauncher.launchPaywall(activity, "floating_window", PaywallPlacement.FEATURE_GATE, null, 12);
            // The switch is put back off and nothing is stored, so the shortcut keeps its previous
            // state.
            windowSwitch.setChecked(false);
            return;
        }
        // The value is stored before the restart, so that startShortcutServiceIfEnabled reads the
        // new setting.
        SharedPrefsHelper.putValue(activity, "show_floating_window", isChecked, 24);
        restartShortcut();
        onChanged.invoke();
    }

    /** The chosen action is stored, and the shortcut restarted to take it. */
    public final void onActionSelected() {
        SharedPrefsHelper.putValue(activity, "shortcut_action", shortcutAction.name(), 24);
        restartShortcut();
        onChanged.invoke();
    }

    /** Shows a stored action (OptionClickListener's shortcut case) and restarts the shortcut to take it. */
    public final void showAction(ShortcutAction action) {
        // Only the label changes here; nothing is written to preferences.
        actionText.setText(actionLabel(action));
        restartShortcut();
        onChanged.invoke();
    }

    /** Stops the shortcut service and starts it again if the settings still want it. */
    public final void restartShortcut() {
        // The service is always stopped first, so a wanted shortcut comes back up under the
        // current settings.
        activity.stopService(new Intent(activity, ShortcutService.class));
        ClipApplication app = ClipApplication.instance;
        // With no application instance the shortcut stays stopped.
        if (app != null) {
            app.startShortcutServiceIfEnabled();
        }
    }
}
