/*
 * Runs on each insets pass for the sheet view. The top padding tracks the system bars. The scroll
 * view's bottom padding is recomputed from the original value, so repeated passes don't add up.
 * The insets are returned unconsumed for child views.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

/**
 * The settings sheet's insets: the sheet keeps clear of the status bar, and the scroll view's
 * bottom padding becomes its inflated padding plus the navigation bar.
 */
public final class SheetInsetsListener implements OnApplyWindowInsetsListener {
    public final SettingsActivity activity;
    /**
     * This value is captured once from the inflated layout. Adding to the current padding instead
     * would grow with every pass: 16 + 48 gives 64 each time here, rather than 64 and then 112.
     */
    public final int scrollPaddingBottom;

    public SheetInsetsListener(SettingsActivity activity, int scrollPaddingBottom) {
        this.activity = activity;
        this.scrollPaddingBottom = scrollPaddingBottom;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // systemBars covers both the status bar and the navigation bar.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Only the top changes; the sheet's left, right and bottom padding are kept.
        v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), v.getPaddingBottom());
        ActivitySettingsBinding binding = activity.binding;
        if (binding != null) {
            View scroll = binding.settingsScroll;
            scroll.setPadding(scroll.getPaddingLeft(), scroll.getPaddingTop(), scroll.getPaddingRight(), scrollPaddingBottom + bars.bottom);
        }
        return insets;
    }
}
