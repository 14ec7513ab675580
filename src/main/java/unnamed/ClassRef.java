/*
 * Equality and hashing follow the wrapped KClass, so two refs to the same class act as the same
 * map key.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A class reference (a kotlin KClass) used as a key of the DAO converter map. */
public final class ClassRef {
    public final KClass<?> kClass;

    public ClassRef(KClass<?> kClass) {
        this.kClass = kClass;
    }

    /**
     * Converted back to a Java Class on each call, not cached.
     */
    public Class<?> getJavaClass() {
        return JvmClassMappingKt.getJavaClass(kClass);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassRef && ((ClassRef) other).kClass.equals(kClass);
    }

    @Override
    public int hashCode() {
        return kClass.hashCode();
    }
}
