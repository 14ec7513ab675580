/*
 * setActive and isReady are required, while the attach, detach and bounds callbacks default to
 * doing nothing.
 */
package unnamed;

public interface VisibilityListener {
    void setActive(boolean isActive);

    boolean isReady();

    default void onAttach(Host host) {
    }

    default void onDetach(Host host) {
    }

    default void onBoundsChanged(Bounds bounds) {
    }
}
