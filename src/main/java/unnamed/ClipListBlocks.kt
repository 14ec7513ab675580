package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 5: while a list screen is resumed, its rows' relative times ("5 min ago") are redrawn once a
 * minute.
 */
class FragmentCoroutine(
    val fragment: ClipListFragment,
    val completion: Continuation<*>?,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(60_000L)
            val adapter = fragment.adapter
            if (adapter.itemCount > 0) adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }
}

/**
 * 8: saves a new manual order through reorderItems (ItemReorderer.kt): each clip gets its list
 * position as sort index (unless the snapshot already has it), and the changed clips are pushed to
 * the cloud for the signed-in account.
 */
class SuspendBlock(
    val fragment: ClipListFragment,
    val sorted: List<*>,
    val indexMap: Map<*, *>,
    val completion: Continuation<*>?,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        reorderItems(ArrayList(sorted as List<Clip>), fragment.settings, true, indexMap as Map<Long, Int>)
    }
}

/** Moves a swiped clip to the trash, or with restore (the undo) back out of it. */
class TrashClipBlock @JvmOverloads constructor(val viewModel: ClipViewModel, val clip: Clip, val restore: Boolean = false) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (restore) viewModel.restoreFromRecycleBin(clip) else viewModel.moveToRecycleBin(clip)
    }
}
