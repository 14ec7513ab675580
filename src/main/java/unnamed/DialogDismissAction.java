/*
 * A dialog button listener whose click dismisses the dialog, whichever button index the click
 * reports.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the dialog (a cancel button). */
public final class DialogDismissAction implements DialogInterface.OnClickListener {
    public final byte kind;

    public DialogDismissAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
