/*
 * A suspend lambda object that a page launches to collect one flow while the page is at least
 * STARTED. repeatOnLifecycle cancels the collection on stop, restarts it on the next start, and
 * returns only once the lifecycle is destroyed. Any kind other than 14 is taken as the safe box
 * page. A fragment that doesn't match its kind fails with a ClassCastException.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralrofen.ship.clipboard.ui.fragment.SafeBoxFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * A page's clip collector, by kind, running while the page is started:
 * 14: a folder's clip list (started in its constructor): each list of the view model's clips is shown,
 * unless a drag is going on.
 * 29: the safe box page: its list shows the clips in the safe box (ClipViewModel's safe box flow),
 * following the database.
 */
class Work(val fragment: Any, val completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            14 -> {
                val page = fragment as FolderClipsFragment
                page.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Null values are skipped, so only a loaded list leads to a redraw.
                    page.settings.clips.filterNotNull().collect {
                        // While a drag reorders the list, an emission is ignored, so the drag
                        // isn't interrupted by a redraw.
                        if (!page.reordering) page.onSelectionFinished()
                    }
                }
            }
            else -> {
                val page = fragment as SafeBoxFragment
                page.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    (page.clipViewModel.value as ClipViewModel).tertiaryClips.collect {
                        // The whole list is swapped and redrawn on each emission, with no item
                        // diffing.
                        page.adapter.items = it
                        page.adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
