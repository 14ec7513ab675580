/*
 * Routes a dialog cancel to one of two targets chosen by mode. Mode 0 casts the target to b23 and
 * passes it with the dialog to DefaultAlertDialogHelper.d. Any other mode treats the target as a
 * ScreenOcrActivity and cancels its session view model.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralrofen.ship.clipboard.ui.activity.ScreenOcrActivity;
import com.revenuecat.purchases.utils.DefaultAlertDialogHelper;

public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final Object target;
    public final byte mode;

    public DialogCancelHandler(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Object target = this.target;
        // The target's runtime type must match the mode, or the cast below throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                DefaultAlertDialogHelper.d((b23) target, dialog);
                return;
            default:
                ScreenOcrActivity activity = (ScreenOcrActivity) target;
                // Reading DEFAULT_VALUE changes no state; only the cancel call below acts.
                int defaultValue = ScreenOcrActivity.DEFAULT_VALUE;
                activity.getSessionViewModel().cancel();
        }
    }
}
