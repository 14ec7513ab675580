package unnamed;

import kotlin.math.MathKt;

/** Kotlin's math functions under their shortened name: only the rounding the widget uses. */
public final class xk4 {
    private xk4() {}

    public static int c(float value) {
        return MathKt.roundToInt(value);
    }
}
