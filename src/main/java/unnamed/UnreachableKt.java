package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Kotlin's throw for a when-expression whose subject matched no branch.
 */
public final class UnreachableKt {
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
