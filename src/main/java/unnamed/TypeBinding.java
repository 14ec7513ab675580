/*
 * Holds two classes and a Tink PrimitiveConstructionFunction in final fields that the constructor
 * sets once and nothing reassigns.
 */
package unnamed;

import com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction;

public final class TypeBinding {
    public final PrimitiveConstructionFunction adapter;
    public final Class keyType;
    public final Class valueType;

    public TypeBinding(Class keyType, Class valueType, PrimitiveConstructionFunction adapter) {
        this.adapter = adapter;
        this.keyType = keyType;
        this.valueType = valueType;
    }
}
