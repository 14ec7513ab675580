/*
 * Stores the flag as a boxed Boolean tag on the view, keyed by a resource id, so each screen's
 * view carries its own answer and it goes away with the view.
 */
package unnamed;

import android.view.View;

/**
 * Marks whether the desktop offer may be shown over a screen's view (the safe box page passes false).
 */
public final class DesktopEligibility {
    private DesktopEligibility() {
    }

    public static void setDesktopVisible(View view, boolean visible) {
        view.setTag(com.ralrofen.ship.clipboard.R.id.desktop_visible, visible);
    }
}
