package unnamed

object AccountDeletionGuard {
    private val mutex = Mutex2()

    // True when uid is the signed-in user and no account deletion is pending for it
    fun isPendingDeletionFor(uid: String): Boolean
    = uid.isNotBlank()
            && uid == SignOutHelper.getCurrentUserId()
            && pendingDeletionUid != uid

    /**
     * A blank stored value counts as no pending deletion.
     */
    val pendingDeletionUid: String? get() = AppSettings.stringGet(
        ByteKey.context(), "account_deletion_uid", "", "default"
    )?.ifBlank { null }

    fun isCloudClearedFor(uid: String): Boolean = AppSettings.stringGet(ByteKey.context(), "account_deletion_cloud_cleared_uid", "", "default") == uid

    suspend fun lockAndRelease() {
        // Returns only after any runIfPendingDeletion action that holds the lock has finished.
        mutex.lock()
        mutex.unlock(null)
    }

    suspend fun runIfPendingDeletion(uid: String, action: suspend () -> Unit) {
        mutex.lock()
        try {
            if (isPendingDeletionFor(uid)) {
                action()
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
