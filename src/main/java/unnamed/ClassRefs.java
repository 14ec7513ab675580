/*
 * Turns a Java Class into a ClassRef by way of its KClass.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;

/** Makes class references (JvmClassMappingKt.getKotlinClass). */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static ClassRef of(Class<?> javaClass) {
        return new ClassRef(JvmClassMappingKt.getKotlinClass(javaClass));
    }
}
