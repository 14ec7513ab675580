/*
 * Dismisses whatever dialog it is attached to, whichever button was pressed; kind is stored but
 * not read.
 */
package unnamed;

import android.content.DialogInterface;

/** A dialog's negative button: closes the dialog. */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public NegativeClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
