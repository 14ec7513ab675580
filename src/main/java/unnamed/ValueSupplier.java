/*
 * Supplies one of three values from a CounterPair according to kind: 0 gives the primary value, 1
 * gives the pair itself, and any other kind gives the secondary value, checked non-null before it
 * is returned.
 */
package unnamed;

public final class ValueSupplier implements ServiceSupplierBase {
    public final byte kind;
    public final CounterPair owner;

    public ValueSupplier(CounterPair inner, byte kind) {
        this.kind = kind;
        this.owner = inner;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (PrimaryValue) this.owner.primary;
            case 1:
                return this.owner;
            default:
                SecondaryValue value = (SecondaryValue) this.owner.secondary;
                NullChecks.checkNotNull(value);
                return value;
        }
    }
}
