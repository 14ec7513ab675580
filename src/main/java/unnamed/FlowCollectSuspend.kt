/*
 * Wraps one of two suspending actions on a FlowRepository as a function of a coroutine scope, and
 * the constructor used decides which action invoke runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectSuspend private constructor(
    private val mode: Int,
    private val origin: FlowRepository,
    private val collector: FlowCollector<Any?>,
    private val dispatcher: Any?
) : suspend (CoroutineScope) -> Unit {

    constructor(
        origin: FlowRepository,
        collector: FlowCollector<Any?>,
        dispatcher: Any?
    ) : this(0, origin, collector, dispatcher)

    constructor(
        origin: FlowRepository,
        collector: FlowCollector<Any?>
    ) : this(1, origin, collector, null)

    override suspend fun invoke(scope: CoroutineScope) {
        // The three-argument constructor sets mode 0, and the two-argument one sets mode 1 with a
        // null dispatcher. Any mode other than 0 takes the collect branch, which builds a fresh
        // ValueRef on each invoke.
        when (mode) {
            // Hands a single upstream value to the transform
            0 -> origin.transform(collector, dispatcher)
            // Collects the upstream flow within the given scope
            else -> origin.upstream.collect(LatestValueCollector(ValueRef(), scope, origin, collector, 0))
        }
    }
}
