package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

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
}
