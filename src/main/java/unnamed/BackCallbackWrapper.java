/*
 * Adapts several kinds of back-press handlers to the platform OnBackInvokedCallback, so that one
 * class can be registered with the window's back dispatcher for each of them. The kind byte, fixed
 * at construction, picks how the stored target is cast and called when back is invoked.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;

public final class BackCallbackWrapper implements OnBackInvokedCallback {
    /**
     * Selects the branch in onBackInvoked and therefore the type that target must have; a target
     * of the wrong type for its kind fails with a ClassCastException only when back is pressed,
     * not at construction.
     */
    public final byte kind;
    public final Object target;

    public BackCallbackWrapper(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                Function0 composeFunction0 = (Function0) obj;
                // A null Function0 target is allowed for kind 0 and turns the back press into a
                // no-op.
                if (composeFunction0 != null) {
                    composeFunction0.invoke();
                }
                return;
            case 1:
                // Can't compile: BackCallback is AppCompat's AppCompatDelegateImpl, not public, and its
                // onBackPressed is package-private (see ApiCompat.registerBackCallbackFor).
                // ((BackCallback) obj).onBack();
                return;
            // Kind 2 forwards the press to a Material component's back handler, which completes
            // its own back animation or dismissal.
            case 2:
                ((MaterialBackHandler) obj).handleBackInvoked();
                return;
            case 3:
                // Can't compile: BackListener's onBackPressed is AppCompatDelegateImpl's, package-private.
                // ((BackListener) obj).onBackPressed();
                return;
            // Every kind without its own case, including negative bytes, treats the target as a
            // plain Runnable.
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
