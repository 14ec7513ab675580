/*
 * A suspend block for a coroutine launch: invoke ignores its scope and hands every clip, spread as
 * varargs, to the clip DAO's refreshAndUpdate in one call.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves the given clips with their content hashes recomputed. */
class ClipBatchTask(
    val viewModel: ClipViewModel,
    val clips: Array<out Clip>,
    val completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.clipDao.refreshAndUpdate(*clips)
    }
}
