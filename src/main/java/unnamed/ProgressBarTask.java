/*
 * A Runnable that shows or hides a ProgressIndicatorView according to its mode, keeping the view's
 * lastShowStartTime in step.
 */
package unnamed;

import android.view.View;
import android.os.SystemClock;

public final class ProgressBarTask implements Runnable {
    public final ProgressIndicatorView progressBar;
    public final byte mode;

    public ProgressBarTask(ProgressIndicatorView view, byte b) {
        this.mode = b;
        this.progressBar = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ProgressIndicatorView view = this.progressBar;
                // The show time is recorded only when a minimum hide delay is configured.
                if (view.minHideDelay > 0) {
                    view.lastShowStartTime = SystemClock.uptimeMillis();
                }
                // Mode 0 shows the bar, any other mode hides it.
                view.setVisibility(View.VISIBLE);
                return;
            default:
                ProgressIndicatorView view2 = this.progressBar;
                ((AnimatedVisibilityDrawable) view2.getCurrentDrawable()).setVisibleAnimated(false, false, true);
                if ((view2.getProgressDrawable() == null || !view2.getProgressDrawable().isVisible()) && (view2.getIndeterminateDrawable() == null || !view2.getIndeterminateDrawable().isVisible())) {
                    view2.setVisibility(View.INVISIBLE);
                }
                // -1 marks that no show is in progress.
                view2.lastShowStartTime = -1L;
                return;
        }
    }
}
