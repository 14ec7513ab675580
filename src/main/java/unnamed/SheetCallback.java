/*
 * A bottom-sheet callback that closes the settings activity when the sheet is hidden. It acts only
 * once sheetShown is set, so a hide before the sheet has appeared does not end the screen.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

/** The settings sheet's callback: once the shown sheet is hidden (state 5), the activity finishes. */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final SettingsActivity activity;
    public final byte kind;

    public SheetCallback(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && activity.sheetShown) {
            activity.finish();
        }
    }

    /**
     * Slide progress needs no handling; the base class declares this method abstract, so it must
     * be present.
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
