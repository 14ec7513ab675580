/*
 * Collects the flow at its index into a shared channel through an IndexedCollector. The count is
 * decremented in finally, so a collection that throws or is cancelled still counts toward closing
 * the channel.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

internal class CollectAllCoroutine(
    private val flows: Array<SourceFlow<Any?>>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val channel: CompletionChannel
) {
    suspend fun run() {
        try {
            flows[index].collect(IndexedCollector(channel, index))
        } finally {
            // The last finished collector closes the shared channel
            if (remaining.decrementAndGet() == 0) {
                channel.close(null)
            }
        }
    }
}
