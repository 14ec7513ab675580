@file:JvmName("UnreachableKt")

package unnamed

/** Marks a branch that the code never expects to reach; reaching it throws. */
fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
