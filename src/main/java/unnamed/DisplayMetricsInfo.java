/*
 * Read-only view of a display's density, size, orientation and visibility.
 */
package unnamed;

public interface DisplayMetricsInfo {
    int getDensity();

    int getHeight();

    int getOrientation();

    int getWidth();

    boolean isVisible();
}
