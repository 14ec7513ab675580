/*
 * Races a delayed press emission against the wait for the press to end, and emits the events that
 * match whichever finishes first. If the delayed job is no longer active, the pending press is
 * released or cancelled. Otherwise the job is stopped and, on release, a start and release pair is
 * sent at once. Every path clears node.currentPress.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class JobTimeoutRunner(
    private val scheduler: PressScope,
    private val timeMillis: Long,
    private val sender: InteractionSink,
    private val node: PressNode) {

    suspend fun run(scope: CoroutineScope) {
        val sendJob = scope.launch {
            emitDelayedPress(
                node,
                timeMillis,
                sender
            )
        }

        // A true result leads to release events, while false leads to a cancel or to nothing.
        val isResolved = scheduler.awaitRelease()

        if (!sendJob.isActive) {
            node.currentPress?.let { existingCallback ->
                val state = if (isResolved) {
                    PressRelease(existingCallback)
                } else {
                    PressCancel(existingCallback)
                }
                sender.emit(state)
            }
            node.currentPress = null
            return
        }

        sendJob.cancel(null)
        // join waits until the cancellation completes, so emitDelayedPress cannot emit after the
        // events below.
        sendJob.join()

        if (!isResolved) {
            node.currentPress = null
            return
        }

        val timeoutState = PressStart(timeMillis)
        sender.emit(timeoutState)
        sender.emit(PressRelease(timeoutState))
        node.currentPress = null
    }
}
