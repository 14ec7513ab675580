/*
 * Immutable holder that pairs a value with an explicit presence flag. isPresent reports the flag
 * as given, so a present null value and an absent non-null value are both possible.
 */
package unnamed;

public final class OptionalValue implements unnamed.Optional {

    public final java.lang.Object value;

    public final boolean present;

    public OptionalValue(java.lang.Object value, boolean present) {
        this.value = value;
        this.present = present;
    }

    @java.lang.Override()
    public final boolean isPresent() {
        return present;
    }

    @java.lang.Override()
    public final java.lang.Object getValue() {
        return value;
    }
}
