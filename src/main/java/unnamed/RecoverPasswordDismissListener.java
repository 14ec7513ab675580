/*
 * Dialog dismiss listener bound to one RecoverPasswordActivity. On dismiss it calls that
 * activity's w method with -1 and a new, empty Intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.firebase.ui.auth.ui.email.RecoverPasswordActivity;

public final class RecoverPasswordDismissListener implements DialogInterface.OnDismissListener {
    public final RecoverPasswordActivity activity;

    public RecoverPasswordDismissListener(RecoverPasswordActivity recoverPasswordActivity) {
        this.activity = recoverPasswordActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogue) {
        int i = RecoverPasswordActivity.O;
        Intent intent = new Intent();
        activity.w(-1, intent);
        return;
    }
}
