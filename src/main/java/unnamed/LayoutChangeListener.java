package unnamed;

/**
 * Both callbacks default to no-ops, so implementers override only what they need.
 */
public interface LayoutChangeListener {
   Node getNode();

   default void onDensityChange() {}

   default void onLayoutDirectionChange() {}
}
