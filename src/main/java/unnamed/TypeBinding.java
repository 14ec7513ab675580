package unnamed;

/**
 * Immutable triple of key type, value type and adapter; fields are never reassigned.
 */
public final class TypeBinding {
    public final ValueAdapter adapter;
    public final Class keyType;
    public final Class valueType;

    public TypeBinding(Class keyType, Class valueType, ValueAdapter adapter) {
        this.adapter = adapter;
        this.keyType = keyType;
        this.valueType = valueType;
    }
}
