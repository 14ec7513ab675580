/*
 * A dialog fragment whose dismissDialog uses dismissAllowingStateLoss, so it can close even after
 * the activity has saved its state.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

/** The rating prompt's dialog; ClickHandler's case 2 dismisses it. */
public class RatingDialog extends DialogFragment {
    public final void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
