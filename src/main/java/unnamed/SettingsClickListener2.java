/*
 * Handles a choice in a single-choice settings dialog, where the kind byte decides what the chosen
 * index i means. Kinds 0 to 3 act on a SettingsActivity. They store the picked swipe action,
 * auto-backup interval, clip time format or trash retention in shared preferences, then refresh
 * the screen or the backup scheduling. Any other kind updates a ShortcutSettingsPresenter. Every
 * branch only dismisses when i equals the index that was already selected, and every branch
 * dismisses the dialog at the end.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.widget.TextView;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SettingsClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Kinds 0 to 3 expect a SettingsActivity target; any other value expects a
     * ShortcutSettingsPresenter.
     */
    public final byte kind;
    /**
     * Index that was selected when the dialog opened; clicking it again changes nothing.
     */
    public final int currentIndex;
    /**
     * The payload is a List of SwipeAction for kind 0, an ArrayList of Numbers for 1, a String
     * array for 2, a List of Numbers for 3, and a List of ShortcutAction otherwise. The cast in
     * onClick fails if the payload does not match its kind.
     */
    public final Object payload;
    public final Object target;

    /**
     * Both constructors fill the same fields; they differ only in parameter order and in whether
     * the target is typed as SettingsActivity.
     */
    public SettingsClickListener2(int currentIndex, Object payload, SettingsActivity activity, byte kind) {
        this.kind = kind;
        this.currentIndex = currentIndex;
        this.payload = payload;
        this.target = activity;
    }

    public SettingsClickListener2(int currentIndex, Object target, List entries, byte kind) {
        this.kind = kind;
        this.currentIndex = currentIndex;
        this.target = target;
        this.payload = entries;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                {
                    SettingsActivity activity = (SettingsActivity) this.target;
                    List entries = (List) this.payload;
                    // Stores the action's id cast to int. The summary is then re-read through
                    // TypeDispatcher.getSwipeAction instead of taken from the chosen entry.
                    if (i != this.currentIndex) {
                        SwipeAction action = (SwipeAction) entries.get(i);
                        action.getClass();
                        SharedPrefsHelper.putValue(activity, "list_swipe_action", (int) action.id, 24);
                        ActivitySettingsBinding binding = activity.binding;
                        // A null binding makes the Kotlin lateinit check throw
                        // UninitializedPropertyAccessException, so the following throw is never
                        // reached.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView listSwipeActionText = binding.listSwipeSummary;
                        listSwipeActionText.setText(activity.getString(TypeDispatcher.getSwipeAction(activity).swipeLabelRes));
                        EventParam[] params = new EventParam[1];
                        // Lower-casing with Locale.ROOT keeps the logged value independent of
                        // device locale. Example: an entry named FOO logs value foo.
                        String value = ((SwipeAction) entries.get(i)).name().toLowerCase(Locale.ROOT);
                        value.getClass();
                        params[0] = new EventParam("value", value);
                        AnalyticsLogger.logEvent("list_swipe_action", params);
                    }
                    dialogInterface.dismiss();
                    return;
                }
            case 1:
                {
                    ArrayList options = (ArrayList) this.payload;
                    SettingsActivity activity = (SettingsActivity) this.target;
                    // Saves the interval and applies it through updateAutoBackupInterval. The
                    // scheduler runs again only when the auto-backup switch is checked, so a
                    // disabled backup is not scheduled.
                    if (i != this.currentIndex) {
                        int intValue = ((Number) options.get(i)).intValue();
                        SharedPrefsHelper.putValue(activity, "auto_backup_interval_hours", intValue, 24);
                        activity.updateAutoBackupInterval();
                        ActivitySettingsBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (binding.autoBackupSwitch.isChecked()) {
                            AutoBackupScheduler.schedule(activity);
                        }
                    }
                    dialogInterface.dismiss();
                    return;
                }
            case 2:
                {
                    String[] formats = (String[]) this.payload;
                    SettingsActivity activity = (SettingsActivity) this.target;
                    // Saves the pattern string itself. The special value none shows a localized
                    // label instead of the raw pattern. The shared ClipSettings.clipTimeFormat is
                    // rebuilt from the pattern in both cases, none included.
                    if (i != this.currentIndex) {
                        String formatPattern = formats[i];
                        formatPattern.getClass();
                        SharedPrefsHelper.putValue(activity, "clip_time_format", formatPattern, 24);
                        ActivitySettingsBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView timeFormatText = binding.activeTimeFormat;
                        String str;
                        if (formatPattern.equals("none")) {
                            str = activity.getString(R.string.time_format_none);
                            str.getClass();
                        } else {
                            str = formatPattern;
                        }
                        timeFormatText.setText(str);
                        ClipSettings.clipTimeFormat = ClipSettings.createTimeFormat(formatPattern);
                    }
                    dialogInterface.dismiss();
                    return;
                }
            case 3:
                {
                    List options = (List) this.payload;
                    SettingsActivity activity = (SettingsActivity) this.target;
                    // Only saves the retention days and lets updateTrashRetention refresh, so this
                    // branch needs no binding.
                    if (i != this.currentIndex) {
                        int intValue = ((Number) options.get(i)).intValue();
                        SharedPrefsHelper.putValue(activity, "trash_retention_days", intValue, 24);
                        activity.updateTrashRetention();
                    }
                    dialogInterface.dismiss();
                    return;
                }
            default:
                {
                    ShortcutSettingsPresenter dialog = (ShortcutSettingsPresenter) this.target;
                    List entries = (List) this.payload;
                    // The chosen action is assigned before onActionSelected runs, so that callback
                    // sees the new value. The label is then refreshed from the field, and the null
                    // check throws only if the chosen entry itself was null.
                    if (i != this.currentIndex) {
                        dialog.shortcutAction = (ShortcutAction) entries.get(i);
                        dialog.onActionSelected();
                        ShortcutAction action = dialog.shortcutAction;
                        if (action == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shortcutAction");
                            throw null;
                        }
                        dialog.actionText.setText(dialog.actionLabel(action));
                    }
                    dialogInterface.dismiss();
                    return;
                }
        }
    }
}
