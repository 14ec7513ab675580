/*
 * Hooks the gesture hint into the view tree's pre-draw pass so its row is picked again before
 * every frame.
 */
package unnamed;

import android.view.ViewTreeObserver;

/** Before each draw of the list, the gesture hint re-picks its row. */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final OnboardingGestureHint hint;

    public PreDrawListener(OnboardingGestureHint hint) {
        this.hint = hint;
    }

    @Override
    public boolean onPreDraw() {
        OnboardingGestureHint.refreshHint(hint);
        // Returning true lets the pending draw go ahead; false would cancel this frame.
        return true;
    }
}
