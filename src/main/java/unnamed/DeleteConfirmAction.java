/*
 * One dialog listener for two confirmations, chosen by kind; owner's type must match its kind, or
 * the cast throws.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 0: the clip screen's delete confirmed: as without the dialog, the clip moves to the trash and the screen closes.
 * 1: "clear all" confirmed: every clip in the page's list moves to the trash.
 */
public final class DeleteConfirmAction implements DialogInterface.OnClickListener {
    public final Object owner;
    public final byte kind;

    public DeleteConfirmAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            ((com.ralrofen.ship.clipboard.ui.activity.ClipActivity) owner).hideKeyboardAndSave();
        } else if (kind == 1) {
            ClipFlowFragment fragment = (ClipFlowFragment) owner;
            // Mask 3 gives the default context and start; the work runs in the fragment's
            // lifecycle scope, so leaving the page cancels it.
            Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                    new ClipFlowCoroutineBlock(fragment, null, (byte) 7), 3);
        }
        // Every kind, including unknown ones, dismisses the dialog.
        dialog.dismiss();
    }
}
