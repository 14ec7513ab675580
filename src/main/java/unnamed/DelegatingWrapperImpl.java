/*
 * Concrete DelegatingWrapper that only forwards its source to the superclass constructor.
 */
package unnamed;

public final class DelegatingWrapperImpl extends DelegatingWrapper {
    public DelegatingWrapperImpl(WrappedSource source) {
        super(source);
    }
}
