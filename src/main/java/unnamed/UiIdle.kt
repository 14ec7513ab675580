/*
 * Suspends a coroutine until the main looper next goes idle, using a one-shot
 * MessageQueue.IdleHandler.
 */
package unnamed

import android.os.Looper
import android.os.MessageQueue
import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

object UiIdle {
    /** Suspends until the main thread's queue next runs out of work. */
    @JvmStatic
    suspend fun await(activity: Activity) {
        // Switching to Main first makes Looper.myQueue() the main thread's queue, which is the
        // same queue the cancel hook removes the handler from.
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<Unit> { cont ->
                val handler = MessageQueue.IdleHandler {
                    // isActive keeps a cancelled continuation from being resumed.
                    if (cont.isActive) cont.resume(Unit)
                    // Returning false removes the handler after its first run, so it fires only
                    // once.
                    false
                }
                Looper.myQueue().addIdleHandler(handler)
                cont.invokeOnCancellation { Looper.getMainLooper().queue.removeIdleHandler(handler) }
            }
        }
    }
}
