/*
 * Click listener shared by two dialog buttons. Mode 0 logs "rate_dialog_negative" and any other
 * mode logs "purchase_success_dialog_close"; both then dismiss the held dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int mode;

    public final Dialog dialog;

    public DialogButtonClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // In each branch, logging happens before the dismiss.
            case 0 :
                AnalyticsLogger.logEvent("rate_dialog_negative");
                this.dialog.dismiss();
                break;
            default :
                AnalyticsLogger.logEvent("purchase_success_dialog_close");
                this.dialog.dismiss();
                break;
        }
    }
}
