/*
 * Mutable holder for a button's background colour drawable, text colour, icon tint and icon; every
 * field is public and starts null.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class ButtonStyle {
    public ColorDrawable background;
    public Integer textColor;
    public Integer iconTint;
    public Drawable icon;
}
