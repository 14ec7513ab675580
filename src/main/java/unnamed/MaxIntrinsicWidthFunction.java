/*
 * A reusable function-reference object for IntrinsicMeasurable.maxIntrinsicWidth.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class MaxIntrinsicWidthFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    /**
     * Arity 2 (receiver plus height), with the JVM descriptor "(I)I" matching an int argument and
     * an int result.
     */
    public static final MaxIntrinsicWidthFunction INSTANCE = new MaxIntrinsicWidthFunction(2, IntrinsicMeasurable.class, "maxIntrinsicWidth", "maxIntrinsicWidth(I)I", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntrinsicMeasurable measurable = (IntrinsicMeasurable) obj;
        // The height arrives as any Number and is truncated by intValue, so 12.7 becomes 12. The
        // int width is returned boxed.
        return measurable.maxIntrinsicWidth(((Number) obj2).intValue());
    }

    public MaxIntrinsicWidthFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
