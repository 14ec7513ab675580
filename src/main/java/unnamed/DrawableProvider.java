/*
 * Abstract source that supplies a Drawable and a matching DrawableHolder.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableProvider {
    public abstract Drawable getDrawable();

    public abstract DrawableHolder getHolder();
}
