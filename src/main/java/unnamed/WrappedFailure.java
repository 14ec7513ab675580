/*
 * DelegatingWrapper subclass that passes the given call straight to its parent constructor.
 */
package unnamed;

public final class WrappedFailure
        extends DelegatingWrapper {
    public WrappedFailure(WrappedCall invocation) {
        super(invocation);
    }
}
