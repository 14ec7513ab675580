/*
 * A final DelegatingWrapper that only hands its delegate to the superclass constructor.
 */
package unnamed;

public final class AppMeasurementBridge extends DelegatingWrapper {
    public AppMeasurementBridge(WrappedComponent delegate) { super(delegate); }
}
