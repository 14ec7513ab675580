package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The drawer's collectors: 0 = the main screen's view model state, 1 = Remote Config's updates
 * (RemoteConfigHelper.flowSource); each new value brings the drawer up to date.
 */
class OwnerFlowCollector(val owner: Owner, val id: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.refresh(false)
    }
}
