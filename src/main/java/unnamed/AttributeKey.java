/*
 * Names a typed attribute slot: a non-blank name plus a Ktor TypeInfo. Keys are equal and hashed
 * by both, so two keys with the same name but different types stay distinct.
 */
package unnamed;

public final class AttributeKey {
    public final String name;
    public final io.ktor.util.reflect.TypeInfo type;

    public AttributeKey(String name, io.ktor.util.reflect.TypeInfo type) {
        this.name = name;
        this.type = type;
        // Blank names, including empty or whitespace-only ones, are rejected with an
        // IllegalArgumentException after the fields are already set.
        if (kotlin.text.StringsKt.isBlank(name)) {
            kotlin.jvm.internal.Intrinsics.throwIllegalArgument("Name can't be blank");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        AttributeKey that;
        if (this != other) {
            return other instanceof AttributeKey
                    && this.name.equals((that = (AttributeKey) other).name)
                    && this.type.equals(that.type);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode() + this.name.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "AttributeKey: ".concat(this.name);
    }
}
