/*
 * A type parameter whose name is fixed and whose identity is the pair of name and owner: equals
 * and hashCode use only those two. toString prefixes the name with a marker chosen by the
 * variance's ordinal.
 */
package unnamed;

import java.util.List;

public final class TypeParameterImpl implements KTypeParameter {
    public final String name;
    public final DeclarationContainer owner;
    public final Variance variance = Variance.INVARIANT;
    public volatile List upperBounds;

    public TypeParameterImpl(DeclarationContainer declarationContainer) {
        this.owner = declarationContainer;
        // Publication mode lets concurrent first accesses each run the initializer, but only one
        // result is published.
        Lazies.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueInitializer(this, (byte) 5));
        this.name = "PluginConfigT";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TypeParameterImpl) {
            TypeParameterImpl typeParameterImpl = (TypeParameterImpl) obj;
            if (Intrinsics.areEqual(this.name, typeParameterImpl.name) && this.owner.equals(typeParameterImpl.owner)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: the name's hash plus 31 times the owner's hash, so equal pairs
        // hash alike.
        return this.name.hashCode() + (this.owner.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int ordinal = this.variance.ordinal();
        // Ordinal 0 adds no prefix and 2 adds "out "; any ordinal above 2 is treated as
        // unreachable.
        if (ordinal != 0) {
            if (ordinal == 1) {
                sb.append("");
            } else if (ordinal == 2) {
                sb.append("out ");
            } else {
                UnreachableKt.throwUnreachable();
                return null;
            }
        }
        sb.append(this.name);
        return sb.toString();
    }
}
