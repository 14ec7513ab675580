/*
 * A dialog builder whose create first copies any title and message held in the DialogParams into
 * the builder, then lets appcompat build the dialog.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * appcompat's AlertDialog.Builder as the app calls it: a title or message written into params
 * (AlertController.AlertParams in the library) is applied when the dialog is created.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public final Object params = new DialogParams();

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public AlertDialog create() {
        DialogParams p = (DialogParams) params;
        // Null fields are skipped, so a title or message set directly on the builder is kept
        // unless params also holds one.
        if (p.title != null) {
            setTitle(p.title);
        }
        if (p.message != null) {
            setMessage(p.message);
        }
        return super.create();
    }
}
