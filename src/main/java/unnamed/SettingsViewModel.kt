/*
 * Publishes the account part of the settings screen. uiState pairs the current user id with
 * accountState, and events carries one-off messages. refresh rebuilds uiState and is called after
 * each accountState change. Deletion runs in viewModelScope. It first records the pending deletion
 * under AccountDeletionGuard's lock, stops sync work and waits out any in-flight sync write. It
 * then deletes the storage files, the user's database tree and the auth account, signs out and
 * clears the deletion markers.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.ralrofen.ship.clipboard.ClipApplication
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** What the settings screen shows of the account: who is signed in, and the account operation running. */
data class SettingsUiState(val userId: String?, val operation: OperationState)

/**
 * The settings screen's account state. Sign-in is read from SignOutHelper; delete account moves
 * the operation through VERIFYING and DELETING, during which back is blocked.
 */
class SettingsViewModel : ViewModel() {
    val accountState: MutableStateFlow<OperationState> = MutableStateFlow(OperationState.IDLE)
    private val _uiState = MutableStateFlow(SettingsUiState(SignOutHelper.getCurrentUserId(), OperationState.IDLE))
    val uiState: StateFlow<SettingsUiState> = _uiState
    /**
     * With no collector an event is lost. With a collector, up to four events wait in the buffer
     * before tryEmit fails.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val events: SharedFlow<String> = _events

    // The account rows follow each sign-in and sign-out, as the drawer does (ResourcesHolder).
    init { viewModelScope.launch { ResourcesHolder.sharedFlow.collect { refresh() } } }

    /** Reads the sign-in state again (after sign-in, sign-out or a pending deletion). */
    fun refresh() {
        // The user id is read again on each call, so sign-in changes show without a separate state
        // field.
        _uiState.value = SettingsUiState(SignOutHelper.getCurrentUserId(), accountState.value)
    }

    /**
     * Deleting needs a signed-in account; signed out, it ends as FAILED with a message. Signed in,
     * the deletion is marked pending (no sync writes), the user's tree and files are removed, the
     * account deleted and signed out, the mark cleared: DONE, or FAILED with the error's message.
     */
    fun deleteAccount() {
        // VERIFYING is set synchronously, before the user check.
        accountState.value = OperationState.VERIFYING
        val uid = SignOutHelper.getCurrentUserId()
        if (uid == null) {
            accountState.value = OperationState.FAILED
            // tryEmit does not suspend, so this works outside a coroutine.
            _events.tryEmit("not_signed_in")
        } else {
            viewModelScope.launch {
                accountState.value = OperationState.DELETING
                refresh()
                try {
                    deleteAccountData(uid)
                    accountState.value = OperationState.DONE
                } catch (e: Exception) {
                    accountState.value = OperationState.FAILED
                    _events.tryEmit(e.message ?: e.toString())
                }
                refresh()
            }
        }
        // Publishes the state this call has reached so far to uiState, on both the signed-out and
        // the launched path.
        refresh()
    }

    /** The signed-in path of clipSyncTask, FontAndJsonHelper.deleteAccount and completeAccountDeletion. */
    private suspend fun deleteAccountData(uid: String) {
        val context = ClipApplication.instance
        synchronized(AccountDeletionGuard) {
            // check throws IllegalStateException if the signed-in user changed, or if another
            // uid's deletion is pending; either ends as FAILED.
            check(uid == SignOutHelper.getCurrentUserId())
            val pendingUid = AccountDeletionGuard.pendingDeletionUid
            check(pendingUid == null || pendingUid == uid)
            PreferenceUtils.putValue(context, "keep_premium_prefs_after_account_deletion", true, null, 16)
            PreferenceUtils.putValue(context, "account_deletion_uid", uid, null, 16)
            // Cloud sync is switched off in preferences before the sync jobs are stopped.
            PreferenceUtils.putValue(context, "sync_with_cloud", false, null, 16)
        }
        CloudSyncManager.INSTANCE.stopImageSync()
        CloudSyncManager.INSTANCE.stopSync()
        // Waits until the cancellation of the unique work has been applied before going on.
        WorkManager.getInstance(context).cancelUniqueWork(SyncScheduler.WORK_NAME).result.await()
        // A sync write already holding the guard's lock ends before the data goes.
        AccountDeletionGuard.lockAndRelease()
        // Files go first, then the database tree, then the auth account, while the user is still
        // signed in.
        deleteFolder(FirebaseStorage.getInstance().reference.child("users/$uid/images"))
        FirebaseDatabase.getInstance().reference.child("users").child(uid).removeValue().await()
        // With no current user, the delete is skipped instead of failing.
        FirebaseAuth.getInstance().currentUser?.delete()?.await()
        SignOutHelper().signOut()
        // Only the deletion marker keys are removed; keep_premium_prefs_after_account_deletion
        // stays set.
        context.getSharedPreferences("default", 0).edit()
            .remove("account_deletion_uid").remove("account_deletion_cloud_cleared_uid").apply()
    }

    /** Files are deleted before each sub-folder is drained, as FontAndJsonHelper.deleteFolder does. */
    private suspend fun deleteFolder(folder: StorageReference) {
        val page = folder.listAll().await()
        // Each item delete is awaited in turn, then the recursion descends into each sub-folder.
        for (item in page.items) item.delete().await()
        for (prefix in page.prefixes) deleteFolder(prefix)
    }
}
