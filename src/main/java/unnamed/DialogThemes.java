/*
 * The overlay is one fixed style resource, so every context gets the same answer.
 */
package unnamed;

import android.content.Context;

import com.ralrofen.ship.clipboard.R;

/** The theme overlays the app's dialogs use. */
public final class DialogThemes {
    private DialogThemes() {
    }

    /** The alert dialog overlay for the context's screens. */
    public static int overlayFor(Context context) {
        return R.style.AppTheme_Dialog;
    }
}
