/*
 * Implements a Flow whose collect logic is picked by caseIndex, with source and transform cast to
 * the types that case needs. Cases 0 and 1 wrap the collector before collecting source, 2 retries
 * collection, 3 collects through a wrapper and absorbs its own abort, and any other value passes
 * an array of flows on. A mismatched pairing throws ClassCastException only at collection.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

// caseIndex selects which flow operator this instance implements.
internal class ChainedFlow(
    val source: Any?,
    val transform: Any?,
    private val caseIndex: Byte
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex.toInt()) {
            0 -> {
                (source as rn0).collect(
                    my0(
                        collector,
                        transform as wy0,
                        0
                    )
                )
            }
            1 -> {
                (source as Flow<Any?>).collect(
                    qk(
                        collector,
                        transform as v01
                    )
                )
            }
            2 -> {
                // Re-collects the upstream while the predicate allows another attempt.
                var it = 0L
                var shallRetry: Boolean
                do {
                    // Reset on each pass, so a pass whose collection returns a null cause ends the
                    // loop.
                    shallRetry = false
                    val cause = fg9.a(source as Flow<Any?>, collector)
                    if (cause != null) {
                        // The attempt count starts at 0: the first failure is offered with 0, a
                        // second with 1.
                        if ((transform as suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean)(
                                collector,
                                cause,
                                it
                            )
                        ) {
                            shallRetry = true
                            it++
                        } else {
                            throw cause
                        }
                    }
                } while (shallRetry)
            }
            3 -> {
                // Kept in a local so the catch can compare against the exact instance given to
                // collect.
                val owner = my0(transform as ec0, collector)
                try {
                    (source as yq2).collect(owner)
                } catch (cause: o) {
                    // Only an abort raised by this collector ends the flow quietly.
                    if (cause.a !== owner) {
                        throw cause
                    }
                    y0b.d(coroutineContext)
                }
            }
            else -> {
                zvd.a(
                    collector,
                    o30.d,
                    gr2(null, transform as v23),
                    source as Array<Flow<Any?>>
                )
            }
        }
    }
}
