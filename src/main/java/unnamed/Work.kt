package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * 14: runs for a folder's clip list's whole life (started in its constructor). While the page is
 * started, each list of the view model's clips is shown, unless a drag is going on.
 */
class Work(val fragment: FolderClipsFragment, val completion: Continuation<*>?, val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.settings.clips.filterNotNull().collect {
                if (!fragment.reordering) fragment.onSelectionFinished()
            }
        }
    }
}
