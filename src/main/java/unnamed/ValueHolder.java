/*
 * Wraps a value and, during construction, creates four index references to it at -2, -1, 0 and 1,
 * each linked back to this holder. getValue returns the wrapped value.
 */
package unnamed;

public final class ValueHolder extends ValueBase {
    public final Object value;
    public final NegativeIndexRef negTwoRef;
    public final IndexRef zeroRef;
    public final NegativeIndexRef negOneRef;
    public final IndexRef oneRef;

    public ValueHolder(Object value) {
        super(value);
        this.value = value;
        this.negTwoRef = new NegativeIndexRef(value, -2, this);
        this.zeroRef = new IndexRef(value, 0, this);
        this.negOneRef = new NegativeIndexRef(value, -1, this);
        this.oneRef = new IndexRef(value, 1, this);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
