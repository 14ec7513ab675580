package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import com.ralrofen.ship.clipboard.R;

/**
 * Handles the application of the surface tint and opacity overlay to color based on the elevation / depth.
 *
 * <p><b>Note:</b> The color.surface color attribute should be set in the theme to be the surface color used in these
 * calculations.
 */
public final class SurfaceElevationOverlay {

  /*
   * Opacity of the accent color overlaid on the surface during elevation.
   */
  public static final int ACCENT_ALPHA = (int) Math.round(255 * 0.02d);

  public final int overlayColor;
  public final int accentColor;
  public final boolean overlayEnabled;
  public final int surfaceColor;
  public final float density;

  public SurfaceElevationOverlay(Context context) {
    overlayEnabled =
            MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    overlayColor =
            MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    accentColor =
            MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    density = context.getResources().getDisplayMetrics().density;
  }

  /**
   * Calculate the color that is showing through the transparent overlay, blended with its underlying surface color.
   *
   * @param elevation the elevation in raw pixels
   * @param background the background to blend
   */
  public final int blendOverlay(float elevation, int background) {
    // Only backgrounds whose opaque colour equals the theme surface colour get an overlay. Other
    // colours are returned unchanged.
    if (!overlayEnabled || ColorUtils.setAlphaComponent(background, 255) != surfaceColor) {
      return background;
    }
    // Overlay fraction from elevation in dp, capped at 1 and 0 when density or elevation is not
    // positive. For example, 8px at density 2 is 4dp: log1p(4) ≈ 1.609, and (1.609 * 4.5 + 2) /
    // 100 ≈ 0.092.
    float dpElevation = density <= 0 || elevation <= 0
            ? 0
            : Math.min(((float) Math.log1p(elevation / density) * 4.5f + 2f) / 100f, 1f);

    // Blending works on the opaque colour. The original alpha is put back at the end.
    int originalAlpha = Color.alpha(background);
    int blended = MaterialColors.layer(ColorUtils.setAlphaComponent(background, 255), overlayColor, dpElevation);
    // The accent tint is added only when some elevation applied and an accent colour is set.
    if (dpElevation > 0 && accentColor != 0) {
      blended = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accentColor, ACCENT_ALPHA), blended);
    }

    return ColorUtils.setAlphaComponent(blended, originalAlpha);
  }
}
