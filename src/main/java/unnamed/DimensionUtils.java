/*
 * Scales dp by the display density and rounds to the nearest pixel: 5 dp at density 2.75 is 13.75,
 * which rounds to 14 px.
 */
package unnamed;

import android.content.Context;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** dp to whole pixels at the screen density (rounded). */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
