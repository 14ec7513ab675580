/*
 * Logs delete_account_confirm before asking the view model, so the event is recorded whatever
 * deleteAccount then does; dialog and which are not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

/** The delete-account dialog's confirm button: the view model deletes the account. */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final byte kind;

    public DeleteConfirmListener(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AnalyticsLogger.logEvent("delete_account_confirm");
        activity.getViewModel().deleteAccount();
    }
}
