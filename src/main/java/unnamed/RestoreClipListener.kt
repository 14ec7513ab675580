/*
 * Dialog button listener. When clicked, it launches a coroutine on the activity's lifecycle scope
 * that restores the held clip through ClipViewModel and then logs the creation event. The
 * coroutine is cancelled if the activity is destroyed first.
 */
package unnamed

import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.launch

/**
 * "Confirm" on the restore dialog: the clip found in the trash for the copied text comes back out of
 * it, and its creation is logged under the source the text came from.
 */
class RestoreClipListener(
    val activity: MainActivity,
    val text: String,
    val clip: Clip,
    val pinStatus: Int?,
    val source: ClipSource
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // ViewModelProvider on the activity returns the same ClipViewModel instance to every
        // caller scoped to that activity.
        val clips = ViewModelProvider(activity)[ClipViewModel::class.java]
        activity.lifecycleScope.launch {
            clips.restoreFromRecycleBin(clip)
            // Logged only after restoreFromRecycleBin returns; if it throws, no event is logged.
            AnalyticsLogger.logCreateClip(source)
        }
    }
}
