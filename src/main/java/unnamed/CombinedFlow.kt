/*
 * A cold flow pairing the latest values of two flows; every collect starts a new combine, so each
 * collector collects both sources again.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** combine(first, second, transform): emits once both have emitted, then on every change of either. */
class CombinedFlow(
    private val first: Flow<*>,
    private val second: Flow<*>,
    private val transform: PairMapper,
    private val kind: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(first, second) { a, b -> transform.map(a, b) }.collect(collector)
    }
}

/** The combine transform that keeps both values as a Pair. */
class PairMapper {
    /**
     * Example: first emits 1 and second "a", giving (1, "a"); first then emits 2, giving (2, "a").
     */
    fun map(first: Any?, second: Any?): Any? = Pair(first, second)
}
