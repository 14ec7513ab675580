/*
 * Turns a theme attribute into a colour resource id, and falls back to black with a logged warning
 * so that the caller always gets an id it can use.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

/** Theme attribute lookups. */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /**
     * The colour resource the context's theme sets for attr; when the theme does not set it (or sets a
     * plain colour value), a warning is logged under tag and android.R.color.black is returned.
     */
    public static int resolveColor(int attr, Context context, String tag) {
        TypedValue value = new TypedValue();
        // Passing true makes resolveAttribute follow references. resourceId stays 0 when the theme
        // gives a literal colour, so that case also falls through to black.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        Log.w(tag, "theme attribute without a colour resource: " + attr);
        return android.R.color.black;
    }
}
