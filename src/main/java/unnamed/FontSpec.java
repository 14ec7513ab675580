/*
 * Selects a font either by Typeface, with style fixed at 0, or by style number with no typeface.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontSpec {
    public final Typeface typeface;
    public final int style;

    public FontSpec(Typeface typeface) {
        this.typeface = typeface;
        this.style = 0;
    }

    public FontSpec(int style) {
        this.typeface = null;
        this.style = style;
    }
}
