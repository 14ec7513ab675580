/*
 * Supplies a view's outline as a rounded rectangle, sized from the view each time the outline is
 * asked for.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Rounds the top corners of a sheet: the outline runs radius past the bottom so only the top is round. */
public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int radius;

    public RoundOutlineProvider(int radius) {
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // For example, a 400px-high view with radius 24 gets a rectangle 424 high. Its bottom
        // corners lie 24px below the view, outside it, so only the top corners show rounded once
        // the view is clipped.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
    }
}
