package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity
import kotlinx.coroutines.flow.combine

class SettingsObserverContinuation(private val activity: SettingsActivity, private val mode: Byte) {
    suspend fun run() = when (mode.toInt()) {
        // combine emits only once both flows have emitted, then pairs each change with the other's
        // latest value.
        0 -> combine(activity.viewModel.uiState, GlobalState.updates) { state, update -> state to update }
            .collect(SettingsFlowCollector(activity, 0))
        1 -> activity.viewModel.events.collect(SettingsFlowCollector(activity, 1))
        else -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) { SettingsStartedTask(activity).run() }
    }
}
