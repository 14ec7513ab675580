/*
 * Runs as a coroutine body. After the wait it clears blockedReason through a compare-and-set loop
 * and leaves every other state field as it found it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits until a block's retry time (wall clock, ms; a time already passed waits 0), then lifts
 * the block if the state still shows this one.
 */
class TrialExpiryTask(
    val expiresAt: Long,
    val model: AgentViewModel,
    val info: BlockInfo,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The wait is expiresAt minus the current time. With expiresAt 5,000 ms ahead it sleeps 5,000
     * ms; with a time already past, the negative difference is raised to 0.
     */
    private val body: suspend CoroutineScope.() -> Unit = {
        delay((expiresAt - System.currentTimeMillis()).coerceAtLeast(0L))
        val stateFlow = model.stateFlow
        while (true) {
            val current = stateFlow.value as ToggleSelectionState
            // != compares with equals. If another block, or none, is now set, the newer state is
            // left alone.
            if (current.blockedReason != info) break
            // The mask 3967 is 4095 minus 128, so every field is kept from current except
            // blockedReason, which takes the null passed here.
            val updated = ToggleSelectionState.copy(current, null, false, false, null, null, null, null, null, false, null, null, null, 3967)
            // compareAndSet fails when the state changed after it was read; the loop then reads it
            // again and rechecks the block.
            if (stateFlow.compareAndSet(current, updated)) break
        }
    }

    /**
     * Starts body on the calling thread. It returns the suspended marker while the delay waits, or
     * the result if the body finished at once.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
