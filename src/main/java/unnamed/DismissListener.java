/*
 * Reacts to an AutoCompleteTextView dropdown closing by setting the owner's m flag, recording the
 * dismiss time in o and then calling s(false) on the owner.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final vs1 owner;

    public DismissListener(vs1 vs1Var) {
        this.owner = vs1Var;
    }

    @Override
    public final void onDismiss() {
        vs1 dropdownOwner = this.owner;
        dropdownOwner.m = true;
        // uptimeMillis pauses during deep sleep, so o is only comparable with other uptime
        // readings.
        dropdownOwner.o = SystemClock.uptimeMillis();
        dropdownOwner.s(false);
    }
}
