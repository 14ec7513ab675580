/*
 * Coroutine blocks launched by the list screens: a ticker that redraws rows every minute, a block
 * that either saves a manual order or runs the agent's planned actions, and a trash or restore
 * step for one swiped clip.
 */
package unnamed

import kotlinx.coroutines.flow.update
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
        // The loop has no exit of its own; it ends only when the launching scope is cancelled,
        // which stops it at delay.
        while (true) {
            delay(60_000L)
            val adapter = fragment.adapter
            // Every row is marked changed so its time is drawn again; an empty list is skipped.
            if (adapter.itemCount > 0) adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }
}

/**
 * 8: saves a new manual order through reorderItems (ItemReorderer.kt): each clip gets its list
 * position as sort index (unless the snapshot already has it), and the changed clips are pushed to
 * the cloud for the signed-in account. 9: applies the agent's selected actions (FunctionReferenceInvoker
 * case 0) through ClipToolExecutor, then shows their results and leaves the applying phase.
 */
class SuspendBlock(
    val fragment: Any,
    val sorted: List<*>,
    val indexMap: Any?,
    val completion: Continuation<*>?,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 9 treats fragment as the agent view model and sorted as planned actions; any other
        // kind treats them as a list screen and its clips.
        if (kind.toInt() == 9) {
            val viewModel = fragment as AgentViewModel
            val executor = ClipToolExecutor(com.ralrofen.ship.clipboard.database.AppDatabase.getInstance(viewModel.appContext))
            // The actions run one after another on the IO dispatcher, and the results keep the
            // actions' order before they go into the state in a single update.
            val results = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                (sorted as List<PlannedAction>).map { executor.executeAction(it) }
            }
            (viewModel.stateFlow as kotlinx.coroutines.flow.MutableStateFlow<Any?>).update { (it as ToggleSelectionState).let { state ->
                ToggleSelectionState.copy(state, null, false, false, null, null, results, null, null, false, null, null, null, 3035) } }
            return
        }
        // sorted is copied, so reorderItems gets its own ArrayList.
        reorderItems(ArrayList(sorted as List<Clip>), (fragment as ClipListFragment).settings, true, indexMap as Map<Long, Int>)
    }
}

/** Moves a swiped clip to the trash, or with restore (the undo) back out of it. */
class TrashClipBlock @JvmOverloads constructor(val viewModel: ClipViewModel, val clip: Clip, val restore: Boolean = false) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The swipe launches this block without restore, and its undo launches it again with
        // restore set.
        if (restore) viewModel.restoreFromRecycleBin(clip) else viewModel.moveToRecycleBin(clip)
    }
}
