/*
 * Turns a subscription count into sharing commands: any subscriber emits START at once, while zero
 * waits for a delay, emits STOP, and then suspends for Long.MAX_VALUE milliseconds before the
 * replay-cache reset.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class SubscriptionTimeoutCollector(
    val config: bv6
) : suspend (FlowCollector<SharingCommand>, Int) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SharingCommand>,
        subscriptionCount: Int,
    ) {
        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
            return
        }
        delay(config.a)
        collector.emit(SharingCommand.STOP)
        delay(Long.MAX_VALUE)
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
