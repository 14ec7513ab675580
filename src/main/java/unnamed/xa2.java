package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's empty list under its shortened name. */
public final class xa2 {
    private xa2() {}

    public static final List a = CollectionsKt.emptyList();
}
