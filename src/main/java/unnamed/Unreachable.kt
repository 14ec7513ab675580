@file:JvmName("UnreachableKt")

package unnamed

/** Marks a branch that the code never expects to reach; reaching it throws. */
fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

/** Kotlin's throw for a when-expression whose subject matched no branch. */
fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
