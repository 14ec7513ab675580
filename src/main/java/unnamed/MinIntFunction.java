/*
 * Function2 reference to integer min: invoke unboxes both arguments with intValue and returns the
 * smaller value, boxed.
 */
package unnamed;

import kotlin.math.MathKt;

public final class MinIntFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public static final MinIntFunction INSTANCE = new MinIntFunction(2, MathKt.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        // intValue truncates, so 3.9 and 5L yield min(3, 5) = 3.
        int val1 = ((Number)first).intValue();
        int val2 = ((Number)second).intValue();
        return Math.min(val1, val2);
    }

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
