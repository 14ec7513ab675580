/*
 * Exposes a density, a size held as a long, and a layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface DensityScope {
  Density getDensity();

  long getSize();

  LayoutDirection getLayoutDirection();
}
