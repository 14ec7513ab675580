/*
 * Returns an Upstream as a WrapperBase, reusing it when it already is one.
 */
package unnamed;

public abstract class WrapperBase extends AbstractOperator {
    public static WrapperBase wrap(Upstream next) {
        if (next instanceof WrapperBase) {
            return (WrapperBase) next;
        }
        return new UpstreamWrapper(next);
    }
}
