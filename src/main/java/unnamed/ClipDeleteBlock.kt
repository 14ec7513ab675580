/*
 * Deletes its clip in a writable transaction (performSuspending with read-only false and
 * transaction true). The result is true only when the selector's handleMultiple counts more than
 * zero rows, so a row that is already gone gives false.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Deletes one clip's row inside the caller's transaction; true when a row was deleted. */
class ClipDeleteBlock(
    val repository: ClipRepository,
    val clip: Clip,
    val notifyListeners: Boolean,
    val completion: Continuation<*>?
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean =
        performSuspending(repository.workDatabase, false, true) { db ->
            repository.selector.handleMultiple(db, arrayOf(clip)) > 0
        }
}
