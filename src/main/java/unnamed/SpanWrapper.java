/*
 * Wrapper subclass that only passes the target to the WrapperBase constructor.
 */
package unnamed;

public final class SpanWrapper extends WrapperBase {

    public SpanWrapper(WrapperTarget target) {
        super(target);
    }
}
