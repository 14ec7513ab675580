/*
 * Serialization descriptor for a primitive type: it carries a serial name and a primitive kind and
 * has no elements. Its element count is 0, and every per-element accessor throws
 * IllegalStateException through throwNoElements. Equality and hashing use only the name and kind.
 */
package unnamed;

import java.util.List;

public final class PrimitiveDescriptor implements ElementDescriptor {
    public final String name;
    public final PrimitiveDescriptorKind descriptor;

    public PrimitiveDescriptor(String name, PrimitiveDescriptorKind descriptor) {
        // Calling getClass rejects a null kind with a NullPointerException at construction.
        descriptor.getClass();
        this.name = name;
        this.descriptor = descriptor;
    }

    @Override
    public final String serialName() {
        return this.name;
    }

    public final void throwNoElements() {
        // Message has the form "Primitive descriptor <name> does not have elements".
        throw new IllegalStateException(CommonUtils.appendAndBuild(new StringBuilder("Primitive descriptor "), this.name, " does not have elements"));
    }

    @Override
    public final int getElementIndex(String name) {
        // A null name fails with a NullPointerException before the no-elements error is raised.
        name.getClass();
        throwNoElements();
        throw null;
    }

    @Override
    public final DescriptorKind getKind() {
        return this.descriptor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimitiveDescriptor)) {
            return false;
        }
        PrimitiveDescriptor other = (PrimitiveDescriptor) obj;
        // Two descriptors are equal only when both the serial name and the kind match.
        return this.name.equals(other.name) && EqualityUtils.areEqual(this.descriptor, other.descriptor);
    }

    @Override
    public final int getElementsCount() {
        // Callers that check the count first never reach the throwing element accessors.
        return 0;
    }

    @Override
    public final String getElementName(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final List getElementAnnotations(int i) {
        throwNoElements();
        throw null;
    }

    public final int hashCode() {
        // Built from the same two fields as equals, so equal descriptors always hash alike.
        return this.descriptor.hashCode() * 31 + this.name.hashCode();
    }

    @Override
    public final ElementDescriptor getElementDescriptor(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final boolean isElementOptional(int i) {
        throwNoElements();
        throw null;
    }

    public final String toString() {
        return CommonUtils.appendCharAndBuild(new StringBuilder("PrimitiveDescriptor("), this.name, ')');
    }
}
