// Stand-in for the renamed internals of Compose's MutatorMutex (a mutator slot and its lock), which
// ClipboardTaskCoroutine2's cases 3 and 4 call; no served package has them under these names. The
// lock is kotlinx-coroutines' Mutex, the priority Compose foundation's MutatePriority.
package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

typealias pv4 = MutatePriority
typealias qv4 = MutatePriority

/** Takes the lock, suspending until it is free. */
suspend fun Mutex.a() = lock()

/** Releases the lock. */
fun Mutex.b(owner: Any?) = unlock(owner)

/** A running mutation with its priority and job. */
class rv4(val priority: pv4, val a: Job)

/** A running mutation without priority. */
class sv4(val a: Job)

/** A mutator slot with priorities: the current mutator and the lock mutations run under. */
class uv4 {
    val a = AtomicReference<rv4?>()
    val b = Mutex()

    /** Puts [mutator] in the slot, cancelling the one it displaces; one of higher priority is kept. */
    fun a(mutator: rv4) {
        while (true) {
            val previous = a.get()
            if (previous != null && mutator.priority < previous.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (a.compareAndSet(previous, mutator)) {
                previous?.a?.cancel(CancellationException("Mutation interrupted"))
                return
            }
        }
    }
}

/** A mutator slot without priorities: the current mutator and the lock. */
class vv4 {
    val a = AtomicReference<sv4?>()
    val b = Mutex()
}
