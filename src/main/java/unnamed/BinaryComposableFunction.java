/*
 * Declares an empty interface that only extends Kotlin's internal FunctionBase.
 */
package unnamed;

public interface BinaryComposableFunction extends kotlin.jvm.internal.FunctionBase {}
