/*
 * Builds the clip screen's setup block for its lifecycle scope. The setup part runs only while the
 * screen has no clip yet, so a block started again on a screen that already holds one goes
 * straight to collecting. Both the setup and each accepted update end in showTags, so the tag row
 * always draws after the tag view model reloads.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The clip screen's long-running steps. kind 20 sets up the clip: a Clip passed as the "clip" extra
 * is edited; without one a new text clip is started (state 4, not stored yet) with the "tag" and
 * "folder_id" extras the main screen passes. The views are filled, a new clip gets the keyboard, and
 * every later version the view model publishes (a save, a tags result) becomes the screen's clip.
 * Each time the clip is set, the tag row (ClipTaskContinuation case 4) shows its tags over the tag table as it stands.
 */
@Suppress("FunctionName")
fun ClipActivityTask(activity: ClipActivity, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    if (!activity.hasClip()) {
        val intent = activity.intent
        @Suppress("DEPRECATION")
        val extra: Clip? = intent?.getParcelableExtra("clip")
        // Without a "clip" extra a new clip is built; a missing "folder_id" extra or a null intent
        // both give folder -1.
        val clip = extra ?: newClip(intent?.getStringExtra("tag"), intent?.getIntExtra("folder_id", -1) ?: -1)
        activity.clip = clip
        activity.binding.title.setText(clip.title)
        activity.binding.content.setText(clip.content)
        if (clip.summary.isNotEmpty()) {
            // The buffer is emptied first, so afterwards it holds only this clip's summary.
            activity.tokenBuffer.setLength(0)
            activity.tokenBuffer.append(clip.summary)
            activity.binding.summary.text = clip.summary
            activity.binding.summary.visibility = View.VISIBLE
        }
        // Nothing typed yet, so nothing is pending until the text changes.
        activity.pendingSave = false
        activity.updateViewVisibility()
        // Only an unstored clip (state 4) starts ClipActivityRunner kind 0, in its own coroutine
        // so the collect below is not held up.
        if (clip.state == 4) {
            activity.lifecycleScope.launch { ClipActivityRunner.run(activity, 0) }
        }
        showTags(activity)
    }
    activity.getClipViewModel().currentClip.collect { updated ->
        if (updated != null && (updated.id == activity.clip.id || activity.clip.state == 4)) {
            // While the screen holds an unstored clip (state 4), any published version is taken,
            // so the first stored version replaces it; after that only versions with the same id
            // are taken.
            activity.clip = updated
            activity.updateViewVisibility()
            showTags(activity)
        }
    }
}

private suspend fun CoroutineScope.showTags(activity: ClipActivity) {
    // The reload comes before the tag row (case 4) runs, so the row reads the tags as they now
    // stand.
    activity.viewModel.value.reload()
    (ClipTaskContinuation(activity, activity.clip, null, 4) as suspend CoroutineScope.() -> Any?)(this)
}

/** A new, not yet stored text clip (state 4) with the given tag (none for null) and folder. */
private fun newClip(tag: String?, folderId: Int): Clip {
    // One timestamp is passed for both time fields, so the new clip starts with them equal.
    val now = System.currentTimeMillis()
    return Clip(
        0L, "", "", now, 4, 10, false, tag ?: "", folderId, false, "", 0L, "", "text", "", "", "", "",
        0, 0, 0L, 0, 0, 0L, 0, now
    )
}

/** Whether the screen's clip is set yet (its lateinit check is private to ClipActivity). */
private fun ClipActivity.hasClip(): Boolean =
    try {
        // Reading the lateinit property throws UninitializedPropertyAccessException until the clip
        // is first assigned; the catch turns that into false.
        clip
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }
