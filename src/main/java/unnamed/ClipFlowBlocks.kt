/*
 * Two suspend blocks for the clip flow page. The first lives as long as the page and keeps its
 * list, pro banner and folder tabs current. The second runs one refresh step chosen by kind. Both
 * build a PageRefreshCoroutine over the fragment and leave the actual work to it.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withCreated
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * 3: runs for the clip flow page's whole life (started in its constructor). Once the page is
 * attached, it follows the main view model's clips: while the page's view is ready and no drag is
 * going on, each list is shown at once (submitClips) and the pro banner sees the count; otherwise
 * the list waits in pendingClips (and its count in scrollIndex) for refreshView. It also follows
 * the pro state, and while the page is started, the folders for the tab strip.
 */
class ScopedCoroutineBlock(
    val fragment: ClipFlowFragment,
    val completion: Continuation<*>?,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the page's lifecycle is at least CREATED, so nothing below touches it
        // earlier.
        fragment.lifecycle.withCreated { }
        val refresh = PageRefreshCoroutine(fragment)
        // coroutineScope keeps invoke suspended until all three children end, and cancelling the
        // launching scope stops them together.
        coroutineScope {
            launch { refresh.observeNotificationSettings() }
            // repeatOnLifecycle cancels the folder collection when the page stops and starts it
            // again on each start.
            launch { fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { refresh.observeFolders() } }
            fragment.settings.clips.filterNotNull().collect { clips ->
                if (fragment.viewReady && fragment.view != null && !fragment.reordering) {
                    fragment.submitClips(clips)
                    fragment.refreshIfPending()
                    fragment.updateProBanner(clips.size)
                } else {
                    fragment.pendingClips = clips
                    fragment.scrollIndex = clips.size
                }
            }
        }
    }
}

/**
 * Page refreshes of the clip flow: 6 on each resume (show what waited for the view, then the pro
 * state), 5 the list again after a short delay, 7 "clear all" (the listed clips go to the trash).
 */
class ClipFlowCoroutineBlock(
    val fragment: ClipFlowFragment,
    val completion: Continuation<*>?,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val refresh = PageRefreshCoroutine(fragment)
        // kinds 5 and 7 each do one step and return; any other kind does the resume refresh.
        if (kind == 5.toByte()) {
            refresh.refreshListAfterDelay()
            return
        }
        if (kind == 7.toByte()) {
            refresh.clearRecycleBin()
            return
        }
        refresh.refreshView()
        refresh.refreshProStatus()
    }
}
