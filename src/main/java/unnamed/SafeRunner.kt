package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Base class for handlers that run a block inside their own coroutine scope
 * and track whether that block is currently running.
 */
abstract class SafeRunner(
    val host: RunnerHost,
    val block: suspend (Any?) -> Unit,
    var config: RunnerConfig
) {
    var isRunning: Boolean = false

    val state = RunnerState(14)

    suspend fun run(task: suspend (Any?) -> Unit) {
        // coroutineScope returns only after every child coroutine finishes, so isRunning stays
        // true for all work launched by the task.
        isRunning = true
        try {
            coroutineScope(RunnerTask(this, task, 21))
        } finally {
            isRunning = false
        }
    }

    companion object {
        /**
         * Marks every change in the event as consumed, so later handlers treat them as already
         * handled.
         */
        fun consumeAll(event: TouchEventInfo) {
            val changes = event.changes
            for (i in 0 until changes.size) {
                changes[i].consume()
            }
        }
    }
}
