/*
 * Brings one settings row into view, then flashes its pressed state for 600 ms. It checks the
 * activity first, so a run still queued after the screen began closing does nothing.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

/** Scrolls the settings list so the given row is at the top, then briefly presses the row to point it out. */
public final class WorkerRunnable implements Runnable {
    public final SettingsActivity activity;
    public final View row;
    public final NestedScrollView scrollView;
    public final byte kind;

    public WorkerRunnable(SettingsActivity activity, View row, NestedScrollView scrollView, byte kind) {
        this.activity = activity;
        this.row = row;
        this.scrollView = scrollView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        // getTop is relative to the row's parent, so the row lands at the top only when that
        // parent is the scroll view's content.
        scrollView.smoothScrollTo(0, row.getTop());
        row.setPressed(true);
        // The pressed state is cleared by a post on the row itself, 600 ms later.
        row.postDelayed(() -> row.setPressed(false), 600L);
    }
}
