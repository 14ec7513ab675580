package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under its shortened name: only the lateinit check the callers use. */
public final class sv0 {
    private sv0() {}

    public static void m(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
