package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import kotlin.jvm.functions.Function0;

/** The notification rows: the "show notification" switch and the notification tap action. */
public final class NotificationSetting {
    public SettingsActivity activity;
    public NotificationHelper helper;
    public View zone;
    public TextView actionText;
    public Function0 onChanged;
    public ActivityResultLauncher permissionLauncher;
    public NotificationAction notifyAction;
    private boolean pendingEnable;

    /** Turning on without permission to post sends the user to the notification settings first. */
    public final void onCheckedChanged(boolean isChecked) {
        if (isChecked && !helper.canPost()) {
            pendingEnable = true;
            permissionLauncher.launch(helper.settingsIntent());
            return;
        }
        store(isChecked);
    }

    /** Back from a settings screen: a pending switch-on takes the permission's answer; the rows show what is stored. */
    final void onPermissionResult() {
        if (pendingEnable) {
            pendingEnable = false;
            store(helper.canPost());
        }
        activity.refreshAutoPasteStatus();
    }

    private void store(boolean show) {
        SharedPrefsHelper.putValue(activity, "show_notification", show, 24);
        AnalyticsLogger.logEvent(show ? "show_notification_on" : "show_notification_off");
        helper.apply();
        onChanged.invoke();
    }

    /** Stores the chosen action (OptionClickListener's notification case). */
    public final void saveAction() {
        SharedPrefsHelper.putValue(activity, "notification_action", notifyAction.name(), 24);
    }

    public final void showAction(NotificationAction action) {
        String[] labels = activity.getResources().getStringArray(R.array.notification_action_items);
        actionText.setText(labels[action.ordinal()]);
    }
}
