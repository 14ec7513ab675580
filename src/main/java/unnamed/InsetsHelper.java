package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class InsetsHelper {
    /**
     * rect is both input and output. It seeds the system window insets and is then overwritten
     * with the computed ones. setCopy receives the local insets.
     */
    public static void computeSystemInsets(View view, Rect rect, Rect setCopy) {
        WindowInsets.Builder builder = new WindowInsets.Builder();
        builder.setSystemWindowInsets(Insets.of(rect));

        WindowInsets computedInsets = view.computeSystemWindowInsets(builder.build(), setCopy);
        Insets resultInsets = computedInsets.getSystemWindowInsets();

        // Update the reference rect with the pure system insets dimensions
        rect.set(resultInsets.left, resultInsets.top, resultInsets.right, resultInsets.bottom);
    }

    /**
     * Pads the view by the system bars' and display cutout's insets, on top of its own padding. With
     * consume the insets stop there, so the views inside do not pad for them again.
     */
    public static void applyInsets(View view, boolean consume) {
        final int left = view.getPaddingLeft();
        final int top = view.getPaddingTop();
        final int right = view.getPaddingRight();
        final int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            androidx.core.graphics.Insets bars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
            return consume ? WindowInsetsCompat.CONSUMED : insets;
        });
    }
}
