/*
 * Redraws its DesktopTrialDialogFragment whenever the sign-in activity returns, whatever the
 * result holds; neither the result nor kind is read.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * 19: the desktop trial dialog's sign-in result: the dialog is drawn again, as its confirm button reads the
 * signed-in user only when it is drawn. (The first commit calls it ResultCallback, a name its unrelated ads binder
 * interface holds.)
 */
public final class LoginResultCallback implements ActivityResultCallback {
    public final DesktopTrialDialogFragment dialog;
    public final byte kind;

    public LoginResultCallback(DesktopTrialDialogFragment dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        // Runs for any result, cancelled or not, so the redraw must cope with there being no
        // signed-in user.
        dialog.updateDialog();
    }
}
