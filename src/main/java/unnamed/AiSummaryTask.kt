/*
 * A coroutine body that hands the content and title it was built with to the activity's
 * saveClipContent. Both are captured at construction, so edits made after launch are not included.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.CoroutineScope

/** The save button's work (launched on the app's background scope): saves the typed content and title. */
class AiSummaryTask(
    private val activity: ClipActivity,
    private val content: String,
    private val title: String,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.saveClipContent(content, title)
    }
}
