package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The favourite toggle of a clip's menu ("collect" and "cancel collect"): sets the clip's
 * favourite flag, false when isDelete is set, and saves it.
 */
class ClipUpdateTask(
    val isDelete: Boolean,
    val viewModel: ClipViewModel,
    val clip: Clip,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        clip.favourite = !isDelete
        viewModel.clipDao.updateAndNotify(clip)
    }
}
