/*
 * Collects one Flow from several kinds of source, choosing the behaviour from the kind byte given
 * at construction. Kinds 0–3 and 6 forward to the source's own collect through a FlowMapper that
 * wraps the downstream collector. Kind 4 replays a list, kind 5 runs a collector block, and any
 * other kind combines an array of flows.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowSwitch(val source: Any, val kind: Byte) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            0 -> (source as Flow<Any?>).collect(FlowMapper(collector, 0))
            1 -> (source as SharedSource<Any?>).collect(FlowMapper(collector, 2))
            2 -> (source as SourceFlow<Any?>).collect(FlowMapper(collector, 4))
            3 -> (source as SourceFlow<Any?>).collect(FlowMapper(collector, 6))
            4 -> {
                val items = source as ArrayList<Any?>
                for (item in items) {
                    collector.emit(item)
                }
            }
            5 -> {
                val body = source as suspend FlowCollector<Any?>.() -> Unit
                val safe = SafeCollector(collector, coroutineContext)
                try {
                    body(safe)
                } finally {
                    // This sits in finally so the cleanup runs whether the block completes, throws
                    // or is cancelled.
                    safe.releaseIntercepted()
                }
            }
            6 -> {
                val nested = source as FlowSwitch
                nested.collect(FlowMapper(collector, 7))
            }
            else -> {
                val flows = source as Array<Flow<Any?>>
                CombineHelper.combine(collector, { arrayOfNulls<Any?>(flows.size) }, { values: Array<Any?> -> emit(values.toList()) }, flows)
            }
        }
    }
}
