package unnamed

import android.app.Activity
import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 11: moves the clips into the folder (at its top, in their order) and closes the screen that
 * chose the folder.
 */
class SuspendAction(
    val clips: List<*>,
    val viewModel: ClipViewModel,
    val context: Context,
    val folder: Folder,
    val completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val moved = clips.filterIsInstance<Clip>()
        viewModel.clipDao.assignFolderSortIndex(moved, folder.id)
        viewModel.clipDao.updateAndNotify(*moved.toTypedArray())
        (context as? Activity)?.finish()
    }
}
