/*
 * Keeps its callback only through a weak reference, so holding this object does not keep the
 * callback reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackHolder extends CallbackBase {
    public final WeakReference callbackRef;

    public WeakCallbackHolder(CallbackTarget2 callback) {
        this.callbackRef = new WeakReference(callback);
    }
}
