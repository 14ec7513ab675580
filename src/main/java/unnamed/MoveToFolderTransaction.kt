/*
 * Runs as one suspend block. The clips first get their sort indexes in the target folder and are
 * then written, so the write carries the new indexes.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * ClipWorkerCoroutine.moveToFolder's transaction: the clips go to the end of [folderId] (each its
 * sort index there) and are saved.
 */
class MoveToFolderTransaction(
    val dao: ClipRepository,
    val clips: List<Clip>,
    val folderId: Int,
    val completion: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.assignFolderSortIndex(clips, folderId)
        dao.updateAndNotify(*clips.toTypedArray())
    }
}
