/*
 * Inserts or updates a clip only inside AccountDeletionGuard.runUnlessDeletionPending, keyed by
 * the caller's key, so each repository write is gated by the guard's pending-deletion check.
 */
package unnamed

suspend fun keyedSync(
    key: String,
    item: ClipItem,
    repository: ClipRepository,
    listener: ClipListener,
) {
    AccountDeletionGuard.runUnlessDeletionPending(key) {
        repository.insertClip(item, listener)
    }
}

suspend fun keyedUpdate(
    key: String,
    item: ClipItem,
    repository: ClipRepository,
    listener: ClipListener,
) {
    AccountDeletionGuard.runUnlessDeletionPending(key) {
        repository.updateClip(item, listener)
    }
}
