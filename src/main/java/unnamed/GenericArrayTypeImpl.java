/*
 * Serializable GenericArrayType around a component type that Gson's $Gson$Types canonicalizes and
 * also compares and prints.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;
import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        Objects.requireNonNull(type);
        // A null type is rejected with NullPointerException before canonicalizing. Storing the
        // canonical form lets equality and hashing work on normalized types.
        this.componentType = $Gson$Types.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any GenericArrayType that $Gson$Types considers equal, not only to this class.
        return (obj instanceof GenericArrayType) && $Gson$Types.equals(this, (GenericArrayType) obj);
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        // For a String component this yields "java.lang.String[]".
        return $Gson$Types.typeToString(this.componentType) + "[]";
    }
}
