package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a sheet by the navigation bars' insets on top of its own left, right and bottom padding. */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    private final int left;
    private final int right;
    private final int bottom;

    public PaddingInsetsListener(int left, int right, int bottom) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(left + bars.left, view.getPaddingTop(), right + bars.right, bottom + bars.bottom);
        return insets;
    }
}
