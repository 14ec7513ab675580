/*
 * Wraps a non-null String; equality, hash and text all come from the wrapped value.
 */
package unnamed;

public final class StringWrapper {

    public final String value;

    public StringWrapper(String value) {
        // rejects null
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringWrapper) {
            String other = ((StringWrapper) obj).value;
            // areEqual also copes with nulls, though the constructor keeps value from ever being
            // null.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.value, other);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
