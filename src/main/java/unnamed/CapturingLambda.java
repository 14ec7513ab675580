/*
 * Adds each value to the captured Set and returns add's boolean result, boxed.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/** A function over a captured value: kind 6 adds the item to the captured set (true when it was new). */
public final class CapturingLambda implements Function1<Object, Object> {
    private final Object captured;
    private final byte kind;

    public CapturingLambda(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // captured is cast to a Set on every call, so any other object throws ClassCastException.
        // Adding a duplicate returns false.
        return ((Set<Object>) captured).add(value);
    }
}
