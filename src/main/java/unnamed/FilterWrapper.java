/*
 * Wraps a WrapperSource by passing it to WrapperBase, adding nothing of its own.
 */
package unnamed;

public final class FilterWrapper extends WrapperBase {

    public FilterWrapper(WrapperSource source) {
        super(source);
    }
}
