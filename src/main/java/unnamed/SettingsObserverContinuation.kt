/*
 * Runs one settings observer for the activity, chosen by mode. Mode 0 collects UI state paired
 * with global updates, 1 collects view-model events, and any other value runs a task each time the
 * activity reaches STARTED. Through invoke, the object can also act as a coroutine launch block.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SettingsObserverContinuation(private val activity: SettingsActivity, private val mode: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** As a launch block (the continuation argument is the one a suspend lambda is created with). */
    constructor(activity: SettingsActivity, completion: Continuation<*>?, mode: Byte) : this(activity, mode)

    /**
     * The scope is ignored, and run starts directly on the given continuation, so the call may
     * return the suspension marker instead of a result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() = when (mode.toInt()) {
        0 -> combine(activity.viewModel.uiState, GlobalState.updates) { state, update -> state to update }
            .collect(SettingsFlowCollector(activity, 0))
        1 -> activity.viewModel.events.collect(SettingsFlowCollector(activity, 1))
        else -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) { SettingsStartedTask(activity).run() }
    }
}
