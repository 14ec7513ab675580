package unnamed

import kotlinx.coroutines.sync.Mutex

object AccountDeletionGuard {
    private val mutex = Mutex()

    // True when uid is the signed-in user and no account deletion is pending for it
    fun isPendingDeletionFor(uid: String): Boolean
    = uid.isNotBlank()
            && uid == SignOutHelper.getCurrentUserId()
            && pendingDeletionUid != uid

    /**
     * A blank stored value counts as no pending deletion.
     */
    @JvmStatic
    val pendingDeletionUid: String? get() = SharedPrefsHelper.getString2(
        ByteKey.requireApplication(), "account_deletion_uid", "", "default"
    )?.ifBlank { null }

    fun isCloudClearedFor(uid: String): Boolean = SharedPrefsHelper.getString2(ByteKey.requireApplication(), "account_deletion_cloud_cleared_uid", "", "default") == uid

    suspend fun lockAndRelease() {
        // Returns only after any runUnlessDeletionPending action that holds the lock has finished.
        mutex.lock()
        mutex.unlock(null)
    }

    suspend fun runUnlessDeletionPending(uid: String, action: suspend () -> Unit) {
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
