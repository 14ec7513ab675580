/*
 * A suspend wrapper that builds a MainActivityTask for the text and folder and runs one of its two
 * save paths, chosen by id.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Saves shared text as a clip in the folder through MainActivityTask:
 * 0 = shared text (shareClip), 1 = "process text" selection (processText).
 */
class SaveSharedTextTask(
    val activity: MainActivity,
    val text: String,
    val folderId: Int,
    completion: Any?,
    val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val task = MainActivityTask(activity, text, folderId)
        // Any id other than 0 takes the processText path.
        if (id == 0) task.shareClip() else task.processText()
    }
}
