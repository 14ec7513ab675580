/*
 * Places a child inside available space by a bias (-1 start, 0 center, 1 end), flipped for
 * right-to-left layouts; equality and hashing use only the bias.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias implements androidx.compose.ui.Alignment.Horizontal {

    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    public final int align(int size, int space, LayoutDirection layoutDirection) {
        float scaledBias = layoutDirection != LayoutDirection.Ltr
            ? bias * -1.0f
            : bias;
        // Example: size 20, space 100 and bias 0.5 in Ltr give 1.5 × 40 = 60; in Rtl the bias
        // becomes -0.5, giving 0.5 × 40 = 20.
        float offset = (1.0f + scaledBias) * ((space - size) / 2.0f);
        return Math.round(offset);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalBias)) {
            return false;
        }
        HorizontalBias that = (HorizontalBias) other;
        return Float.compare(this.bias, that.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + bias + ")";
    }
}
