/*
 * Lets an OnboardingGestureHint be registered on a ViewTreeObserver; each focus change calls
 * refreshHint with the stored hint, whatever hasFocus is.
 */
package unnamed;

import android.view.ViewTreeObserver;

/** 1: when the window gains or loses focus, the gesture hint re-picks its row. */
public final class WindowFocusChangeListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final OnboardingGestureHint hint;
    public final byte kind;

    public WindowFocusChangeListener(OnboardingGestureHint hint, byte kind) {
        this.hint = hint;
        this.kind = kind;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        OnboardingGestureHint.refreshHint(hint);
    }
}
