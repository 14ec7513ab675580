/*
 * Holds the shared drawing state for a shape drawable: shape, tints, alpha, scale, translation,
 * insets and paint style. newDrawable wraps this same object in a ShapeStateDrawable. The copy
 * constructor duplicates the bounds Rect and shares every other reference, such as the shape and
 * tint lists.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeState extends Drawable.ConstantState {

  public Delegate shape;

  public Tint background;
  public SurfaceElevationOverlay shadow;
  public float elevation;

  public ColorStateList fillTint = null;
  public ColorStateList strokeTint = null;
  public ColorStateList tintList = null;
  public Mode tintMode = Mode.SRC_IN;

  public Rect bounds = null;

  public int alpha;
  public float scaleX = 1.0f;
  public float scaleY = 1.0f;
  public float translationX = 0.0f;
  public float translationY = 0.0f;
  public int insetLeft = 0;
  public int insetTop = 0;

  public Style style = Style.FILL_AND_STROKE;

  public ShapeState(Delegate shape) {
    // Alpha starts at 255, the fully opaque end of the 0 to 255 Drawable alpha range.
    this.alpha = 255;
    this.shape = shape;
    this.shadow = null;
  }

  public ShapeState(ShapeState orig) {
    this.alpha = 255;

    this.shape = orig.shape;
    this.background = orig.background;
    this.shadow = orig.shadow;
    this.elevation = orig.elevation;
    this.fillTint = orig.fillTint;
    this.strokeTint = orig.strokeTint;
    this.tintMode = orig.tintMode;
    this.tintList = orig.tintList;
    this.alpha = orig.alpha;
    this.scaleX = orig.scaleX;
    this.insetTop = orig.insetTop;
    this.scaleY = orig.scaleY;
    this.translationX = orig.translationX;
    this.translationY = orig.translationY;
    this.insetLeft = orig.insetLeft;
    this.style = orig.style;

    // Only bounds gets a new Rect, so changing one copy's bounds leaves the other's alone.
    if (orig.bounds != null) {
      this.bounds = new Rect(orig.bounds);
    }
  }

  @Override
  public final int getChangingConfigurations() {
    // Zero declares no configuration changes that this state depends on.
    return 0;
  }

  @Override
  public Drawable newDrawable() {
    ShapeStateDrawable drawable = new ShapeStateDrawable(this);
    // Each new drawable starts with both dirty flags set.
    drawable.pathDirty = true;
    drawable.stateDirty = true;
    return drawable;
  }
}
