/*
 * Turns a Flow into LiveData that collects only while it has active observers. One coroutine
 * starts on the first activation, sets each emitted value on the main thread, and is cancelled
 * when the last active observer leaves.
 */
package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** lifecycle-livedata-ktx's Flow.asLiveData (not served here): the flow is collected while the LiveData is active. */
object FlowLiveData {
    /** Bit 1 of mask leaves out the context (EmptyCoroutineContext); the timeout of the original is not kept. */
    @JvmStatic
    fun asLiveData(flow: Flow<*>, context: CoroutineContext?, mask: Int): LiveDataHolder =
        LiveDataHolder(flow, if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context)
}

/** A LiveData that mirrors a flow: collection starts when it gets an active observer and stops without one. */
class LiveDataHolder(private val flow: Flow<*>, private val context: CoroutineContext) : LiveData<Any?>() {
    private var job: Job? = null

    override fun onActive() {
        if (job == null) {
            // The job check stops a second collector from starting. A dispatcher inside context
            // overrides Main.immediate, because the right side of + wins, so each value is set
            // back on the main thread, where setValue must run.
            job = CoroutineScope(Dispatchers.Main.immediate + context).launch {
                flow.collect { withContext(Dispatchers.Main.immediate) { value = it } }
            }
        }
    }

    override fun onInactive() {
        // Clearing the job lets the next onActive start a fresh collection, which runs the flow
        // again from its start while the LiveData keeps its last value.
        job?.cancel()
        job = null
    }
}
