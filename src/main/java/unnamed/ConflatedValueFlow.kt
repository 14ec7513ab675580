package unnamed

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Conflated holder of a single value that wakes up its collectors on every change.
 * The stored state is either the value itself or [s15.a], which stands for null.
 */
class ConflatedValueFlow(
    initialState: Any // T | NULL
) : m2<xv6>(), lv4, Flow<Any?>, f33 {
    /**
     * Never holds Kotlin null; a null value is stored as s15.a, so updateState can use null for
     * "no expected value".
     */
    private val _state = atomic(initialState) // T | NULL

    private var sequence = 0 // serializes updates, value update is in process when sequence is odd

    override val value: Any?
        get() = _state.value.let { if (it === s15.a) null else it }

    fun setValue(value: Any?) {
        // A null expected state makes this an unconditional set.
        updateState(null, value ?: s15.a)
    }

    fun compareAndSet(expect: Any?, update: Any?): Boolean =
        updateState(expect ?: s15.a, update ?: s15.a)

    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<xv6?>?
        synchronized(this) {
            val oldState = _state.value
            // Compared with equals, so an equal but distinct object counts as a match.
            if (expectedState != null && oldState != expectedState) return false // CAS support
            // An equal value leaves sequence untouched, so no collector is woken.
            if (oldState == newState) return true // Don't do anything if value is not changing
            _state.value = newState
            curSequence = sequence
            if (curSequence and 1 == 0) { // even sequence means quiescent state
                curSequence += 1 // make it odd
                sequence = curSequence
            } else { // update is already in process, notify it, and return
                // The thread already firing sees the changed sequence and loops again; for example
                // 1 becomes 3.
                sequence = curSequence + 2 // change sequence to notify, keep it odd
                return true // updated
            }
            curSlots = a // read current reference to collectors under lock
        }
        /*
           Fire value updates outside of the lock to avoid deadlocks with unconfined coroutines.
           Loop until we're done firing all the changes. This is a sort of simple flat combining that
           ensures sequential firing of concurrent updates and avoids the storm of collector resumes
           when updates happen concurrently from many threads.
         */
        while (true) {
            // Benign race on element read from array
            val slots = curSlots
            if (slots != null) {
                for (slot in slots) {
                    if (slot == null) continue
                    // mark the slot as pending, or resume the collector waiting on it
                    val slotState = slot.a
                    while (true) {
                        // A null slot state means no collector holds the slot.
                        val state = slotState.get() ?: break // free slot
                        if (state === wv6.b) break // already pending
                        // The collector is running, so mark the update pending for its fast path
                        // to take.
                        if (state === wv6.a) {
                            if (slotState.compareAndSet(state, wv6.b)) break
                        } else if (slotState.compareAndSet(state, wv6.a)) {
                            @Suppress("UNCHECKED_CAST")
                            (state as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                if (sequence == curSequence) { // nothing changed, we are done
                    // For example 3 becomes 4, and the next update starts firing again.
                    sequence = curSequence + 1 // make sequence even again
                    return true // done, updated
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
                curSlots = a
            }
        }
    }

    override suspend fun emit(value: Any?) {
        setValue(value)
    }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = c()
        try {
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // Here the coroutine could be cancelled in between iterations, that is fine
                val newState = _state.value
                // Checked on every pass because the fast path may loop without ever suspending.
                if (collectorJob != null && !collectorJob.isActive) {
                    throw collectorJob.getCancellationException()
                }
                // oldState is null only before the first emit, so the current value is always
                // delivered first; equal values after that are skipped.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === s15.a) null else newState)
                    oldState = newState
                }
                // try fast-path without suspending first: take a pending update if there is one
                if (slot.a.getAndSet(wv6.a)!! !== wv6.b) {
                    // only suspend for new values when needed; cancellation bails out of this loop
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.a.compareAndSet(wv6.a, cont)) {
                            cont.resume(Unit)
                        }
                    }
                }
            }
        } finally {
            // The slot is released even on cancellation or a throwing collector.
            f(slot)
        }
    }

    override fun a(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
        // this flow is always conflated so additional conflation does not have any effect
        if ((capacity in 0..1 || capacity == Channel.BUFFERED) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            return this
        }
        return yl6.b(this, context, capacity, onBufferOverflow)
    }
}
