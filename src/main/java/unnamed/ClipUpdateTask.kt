/*
 * A coroutine body for the favourite toggle: one write through the view model's clipDao, in
 * whatever scope launches it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The favourite toggle of a clip's menu ("collect" and "cancel collect"): saves a copy of the
 * clip with its favourite flag set, false when isDelete is set (the list's own clip stays as it is,
 * so the list's flow sees the change).
 */
class ClipUpdateTask(
    val isDelete: Boolean,
    val viewModel: ClipViewModel,
    val clip: Clip,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isDelete true writes favourite = false (cancel collect); false writes true (collect).
        viewModel.clipDao.updateAndNotify(clip.copy().apply { favourite = !isDelete })
    }
}
