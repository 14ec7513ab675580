package unnamed;

import androidx.core.graphics.ColorUtils;

/** AndroidX's ColorUtils under its shortened name: only the calls the widget uses. */
public final class o21 {
    private o21() {}

    public static double c(int color) {
        return ColorUtils.calculateLuminance(color);
    }

    public static int d(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int f(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
