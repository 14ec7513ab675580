/*
 * Exposes a Compose modifier node with optional no-op density and layout-direction hooks.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public interface LayoutChangeListener {
   Modifier.Node getNode();

   default void onDensityChange() {}

   default void onLayoutDirectionChange() {}
}
