package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The drawer's collectors: 0 = the main screen's view model state, 1 = Remote Config's updates
 * (RemoteConfigHelper.flowSource); each new value runs the drawer's trial row (ClipTaskCoroutine2 case 6).
 */
class OwnerFlowCollector(val owner: Owner, val id: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        withContext(Dispatchers.Main) { owner.runTrialRow() }
    }
}
