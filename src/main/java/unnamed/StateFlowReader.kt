package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a MutableStateFlow: [state] to read, [source] the flow behind it. */
class StateFlowReader(@JvmField val source: MutableStateFlow<Any?>) : StateFlow<Any?> by source {
    @JvmField
    val state: StateFlow<Any?> = source
}

object StateFlowWrapping {
    @JvmStatic
    fun readOnly(source: MutableStateFlow<Any?>): StateFlowReader = StateFlowReader(source)
}
