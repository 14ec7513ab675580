/*
 * Each hint pairs a string resource id with a drawable resource id; both are ids, so they are
 * resolved through a Context before display.
 */
package unnamed;

import com.ralrofen.ship.clipboard.R;

/** The onboarding gesture hints on the starter clip: its label and icon. */
public enum GestureHint {
    LONG_PRESS(R.string.hint_long_press, R.drawable.ic_touch),
    SWIPE(R.string.hint_swipe, R.drawable.ic_swipe);

    public final int title;
    public final int iconRes;

    GestureHint(int title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
