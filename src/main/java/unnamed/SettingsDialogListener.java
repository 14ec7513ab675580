/*
 * Handles a click in one of three settings choice dialogs, chosen by mode: 0 picks an auto-backup
 * interval from a list of numbers, 1 picks a time format pattern from a string array, and any
 * other mode picks a trash retention period from a list. In every mode which indexes data and
 * requestValue is the index already selected, so picking it again only dismisses the dialog. A new
 * choice is stored with PreferenceUtils.putValue, the related state is refreshed and the dialog is
 * dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final int requestValue;

    public final Object data;

    public final SettingsActivity activity;

    public SettingsDialogListener(int requestValue, Object data, SettingsActivity activity, int i) {
        super();
        this.mode = i;
        this.requestValue = requestValue;
        this.data = data;
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {

        switch (this.mode) {
            case 0:
                ArrayList intervals = (ArrayList) this.data;
                if (which != this.requestValue) {
                    SettingsActivity settingsActivity = this.activity;
                    int j = ((Number) intervals.get(which)).intValue();
                    // With intervals [1, 6, 12, 24] and which 1, the value 6 is stored.
                    PreferenceUtils.putValue(settingsActivity, "auto_backup_interval_hours", j, null, 24);

                    settingsActivity.refreshBackupInterval();
                    SettingsBinding binding1 = settingsActivity.binding;
                    // An unset binding ends the click with an exception after the preference is
                    // saved, so nothing is rescheduled and the dialog stays open.
                    if (binding1 == null) {
                        CoroutineBuilders.uninitializedProperty("binding");
                        throw null;
                    }
                    // Rescheduling happens only while auto backup is switched on, so the new
                    // interval takes effect.
                    if (binding1.autoBackupSwitch.isChecked()) {
                        BackupScheduler.schedule(settingsActivity);
                    }
                }
                dialog.dismiss();
                break;

            case 1:
                String[] formats = (String[]) this.data;
                if (which != this.requestValue) {
                    SettingsActivity settingsActivity = this.activity;
                    String str = formats[which];
                    // A null array element throws NullPointerException here, before anything is
                    // stored.
                    str.getClass();
                    PreferenceUtils.putValue(settingsActivity, "clip_time_format", str, null, 24);
                    String str2 = str;
                    SettingsBinding binding1 = settingsActivity.binding;
                    if (binding1 == null) {
                        CoroutineBuilders.uninitializedProperty("binding");
                        throw null;
                    }
                    binding1.timeFormatText.setText(str2);
                    MutableEventFlow flow = TimeFormats.changes;
                    // Replaces the shared formatter with one built for the default locale, then
                    // sets formatChanged.
                    TimeFormats.dateFormat = new SimpleDateFormat(str2, Locale.getDefault());
                    TimeFormats.formatChanged = true;
                }
                dialog.dismiss();
                break;

            default:
                List retentionDays = (List) this.data;
                if (which != this.requestValue) {
                    SettingsActivity settingsActivity = this.activity;
                    int retention = ((Number) retentionDays.get(which)).intValue();
                    PreferenceUtils.putValue(settingsActivity, "trash_retention_days", retention, null, 24);

                    settingsActivity.refreshTrashRetention();
                }
                dialog.dismiss();
                break;
        }
    }

}
