package unnamed

import kotlinx.coroutines.CoroutineScope

/** What DataTransferContinuation's third mode hands the stored time to. */
class ReportHost(@JvmField val selectionStore: suspend (CoroutineScope, PackedOffset) -> Unit)
