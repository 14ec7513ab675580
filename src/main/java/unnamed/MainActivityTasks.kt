/*
 * Runs MainActivity's coroutine jobs in one class, with id choosing the job; every id other than
 * 5, 7 and 9 runs the clipboard auto-create. Job 9 and the auto-create both end by trying the
 * discovery dialogs, but only when the activity is at least resumed, so a job that finishes in the
 * background leaves them for a later trigger. The auto-create reads the clipboard on the caller's
 * dispatcher and moves the folder lookup and the insert to the IO dispatcher.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralrofen.ship.clipboard.database.AppDatabase
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MainActivity's jobs:
 * 5 = trial bootstrap: load the rewarded ad that the trial offer needs (ads have no fill, so none loads);
 * 7 = follow the pro state (SubscriptionState.proFlow): trial state, drawer and clip pages in step;
 * 9 = the screen is ready once its first frame is done, then the prompts get their turn;
 * 11 = on the first focus after a start, save the clipboard's text as a clip (not twice), then clear
 *      autoCreatePending and try the prompts.
 */
class MainActivityTasks(val activity: MainActivity, completion: Any?, val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            5 -> activity.paywallManager.load()
            // repeatOnLifecycle cancels the collection when the activity drops below STARTED and
            // restarts it on each new start; the call suspends until the activity is destroyed.
            7 -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SubscriptionState.proFlow.collect {
                    activity.syncTrialState()
                    activity.sidebarController?.refresh(false)
                    activity.notifyTabFragments()
                }
            }
            9 -> {
                UiIdle.await(activity)
                // ready is set whether or not the activity is resumed; only the attempt to show
                // the prompts depends on the lifecycle state.
                activity.ready = true
                if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    activity.maybeShowDiscoveryDialogs()
                }
            }
            else -> {
                try {
                    autoCreate()
                } finally {
                    // Clearing in finally means autoCreatePending is reset even when reading the
                    // clipboard or the database throws, or the job is cancelled.
                    activity.autoCreatePending = false
                }
                if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    activity.maybeShowDiscoveryDialogs()
                }
            }
        }
    }

    private suspend fun autoCreate() {
        val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first item counts. coerceToText turns URI and intent items into text as well,
        // and a clip with no items yields null.
        val text = manager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(activity)?.toString()
        // Null, empty or whitespace-only text saves nothing, but the caller's finally still clears
        // the pending flag.
        if (text.isNullOrBlank()) return
        val folderId = PreferenceUtils.getInt(activity, "last_folder_id", FolderResolveTask.DEFAULT_FOLDER_ID)
        val resolved = withContext(Dispatchers.IO) {
            // Runs the resolve task's kind 1 directly inside the IO context and takes its result
            // as the folder id; a result that is not an Int fails with ClassCastException.
            FolderResolveTask(activity, folderId, null, 1).invoke(this) as Int
        }
        val clip = Clip()
        clip.content = text
        clip.folderId = resolved
        // The hash is refreshed after the content is set, so it matches the text being saved.
        clip.refreshContentHash()
        val saved = withContext(Dispatchers.IO) {
            AppDatabase.getInstance(activity.applicationContext).clipDao().insertIfNew(clip, true)
        }
        // Listeners and analytics hear of the clip only when insertIfNew reports a new row, so
        // text that is already saved triggers neither.
        if (saved) {
            Clip.roomListener.onChanged(arrayOf(clip))
            AnalyticsLogger.logCreateClip(ClipSource.Clipboard)
        }
    }
}
