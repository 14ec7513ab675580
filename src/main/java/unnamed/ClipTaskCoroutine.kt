/*
 * Suspend helpers for the clipboard app. One streams an AI summary of the activity's content into
 * its views. Another retries a load and turns any error into a failed state. A third prepares
 * local state for account deletion, and the last two remove a folder or a tag from stored clips.
 */
package unnamed

import android.view.View
import com.ralrofen.ship.clipboard.ClipApplication
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity

suspend fun clipActivityUpdate(activityInstance: ClipActivity): Boolean {
        // Clears any earlier summary text and puts the views into the loading state before the
        // first chunk arrives, so old and new output never mix.
        activityInstance.summaryRequested = true
        activityInstance.summaryBuilder.setLength(0)
        activityInstance.binding.summaryOutput.text = ""
        activityInstance.binding.summaryOutput.visibility = View.VISIBLE
        activityInstance.binding.summarizeButton.isEnabled = false
        activityInstance.binding.summaryProgress.visibility = View.VISIBLE
        activityInstance.binding.summaryActions.visibility = View.GONE
        activityInstance.binding.summaryFooter.visibility = View.GONE
        activityInstance.binding.summaryNotice.visibility = View.GONE
        activityInstance.binding.summaryProgress.progress = 0f
        activityInstance.binding.summaryProgress.playAnimation()
        // Set inside the chunk callback and used after the stream ends to tell an empty stream
        // apart from a streamed result.
        var received = false
        val fullText = activityInstance.binding.contentInput.text.toString()
        collectStream(
            GeminiPromptHelper.generateStream(
                option = AiOption.Summary,
                fullText = fullText,
                optionalUserPrompt = ""
            )
        ) { chunk ->
            received = true
            activityInstance.summaryBuilder.append(chunk)
            activityInstance.binding.summaryOutput.text = activityInstance.summaryBuilder.toString()
        }
        // Success needs at least one chunk and non-blank text overall. For example, a stream
        // yielding only whitespace sets received but still fails, which hides the actions and
        // footer.
        val finalText = activityInstance.summaryBuilder.isBlank()
        val success = received && !finalText
        activityInstance.binding.summaryActions.visibility = if (success) View.VISIBLE else View.GONE
        activityInstance.binding.summaryFooter.visibility = if (success) View.VISIBLE else View.GONE
        return success
    }


suspend fun clipRetryResult(source: ClipLoader): LoadOutcome {
    val result: LoadState = try {
        source.load(true)
    } catch (e: Throwable) {
        // On failure, report the current count together with the error
        FailedLoadState(source.counter().count(), e)
    }
    // The outcome is built with true whether the load succeeded or failed.
    return LoadOutcome(result, true)
}

suspend fun clipSyncTask(uid: String, signal: DeletionSignal) {
    // The uid checks and the three preference writes run under one lock, so no other caller can
    // record a different uid between the pending check and the writes. A failed check throws
    // before anything is written.
    synchronized(AccountDeletionGuard) {
        // Only the signed-in user may be marked for deletion, and only if no other uid is pending
        check(uid == SignOutHelper.getCurrentUserId())
        val pendingUid = AccountDeletionGuard.pendingDeletionUid()
        check(pendingUid == null || pendingUid == uid)
        SharedPrefsHelper.putPreference(ClipApplication.instance, "keep_premium_prefs_after_account_deletion", true)
        SharedPrefsHelper.putPreference(ClipApplication.instance, "account_deletion_uid", uid)
        SharedPrefsHelper.putPreference(ClipApplication.instance, "sync_with_cloud", false)
    }
    // Caches are cleared and the "sync_latest_clips" work is cancelled and awaited before
    // finishDeletion is called.
    ClipCache.clear()
    FolderCache.clear()
    WorkerStarter.getInstance(ClipApplication.instance).cancelWork("sync_latest_clips").result.awaitCompletion()
    AccountDeletionGuard.finishDeletion()
    // The wait for the deletion signal is bounded at 60000 milliseconds.
    runWithTimeout(60000L) {
        signal.await()
    }
    val client = syncClient()
    client.checkOpen()
    // Release is queued on the client's task queue after checkOpen rather than run on this
    // coroutine.
    client.taskQueue.post { client.release() }
}

suspend fun clipRemoveFromFolder(repository: ClipDataSource, folder: Folder) {
    // Clips are detached from the folder before the folder row itself is deleted.
    repository.clipRepository.clearFolder(folder.id)
    repository.folderDao.delete(folder, true)
}

suspend fun clipApplyTags(repository: TagRepository, tag: Tag) {
    repository.tagDao.delete(tag)
    val clips = repository.clipRepository.getAllClips()
    // Strip the deleted tag from every clip
    for (item in clips) {
        // For example, tags "a, b,c" with tag name "b" split into "a", " b" and "c". The trim
        // matches " b", giving "a,c", while the kept pieces keep their spacing.
        item.tags = item.tags.split(",").filter { it.trim() != tag.name }.joinToString(",")
    }
    // Every clip is written back in one call, including clips whose tags did not change.
    repository.clipRepository.updateClips(*clips.toTypedArray())
}
