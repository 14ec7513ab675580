/*
 * A Runnable that holds the settings activity; when run, it expands the activity's bottom sheet if
 * the sheet's behavior exists yet.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

/** Posted once the sheet is laid out: slides the settings sheet up (expanded) and marks it shown. */
public final class ScrollRunnable implements Runnable {
    public final SettingsActivity activity;
    public final byte kind;

    public ScrollRunnable(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BottomSheetBehavior behavior = activity.sheetBehavior;
        // When sheetBehavior is still null, nothing happens and sheetShown keeps its old value, so
        // the sheet is not marked as shown.
        if (behavior == null) {
            return;
        }
        activity.sheetShown = true;
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
