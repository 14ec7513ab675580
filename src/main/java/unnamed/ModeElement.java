/*
 * Supplies a MotionDurationScale element for a coroutine context; Compose animations running in
 * that context read getScaleFactor to scale their durations. fold, get, minusKey and plus use the
 * standard single-element behavior.
 */
package unnamed;

import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ModeElement implements MotionDurationScale {
    /**
     * Mode 0 gives scale factor 0, which Compose treats as finishing animations immediately.
     */
    public static final ModeElement DEFAULT = new ModeElement((byte) 0);

    public final byte mode;

    public ModeElement(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Every mode folds, looks up and combines the same way; only getScaleFactor depends on mode.
        switch (mode) {
            case 0: return operation.invoke(initial, this);
            default: return operation.invoke(initial, this);
        }
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        switch (mode) {
            // Returns this element when key is its own key, otherwise null.
            case 0: return CoroutineContext.Element.DefaultImpls.get(this, key);
            default: return CoroutineContext.Element.DefaultImpls.get(this, key);
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        switch (mode) {
            // Gives an empty context when key matches this element, otherwise this element.
            case 0: return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
            default: return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        switch (mode) {
            // Combines with context, where elements of context replace any with the same key.
            case 0: return CoroutineContext.Element.DefaultImpls.plus(this, context);
            default: return CoroutineContext.Element.DefaultImpls.plus(this, context);
        }
    }

    @Override
    public final float getScaleFactor() {
        switch (mode) {
            // Only byte 0 yields 0; every other value, e.g. 1 or -5, yields 1.
            case 0: return 0;
            default: return 1;
        }
    }
}
