/*
 * Deletes the screen's clip when it is stored, then closes the screen on the main thread.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * kind 0, the delete action: a stored clip moves to the recycle bin; a new clip (state 4) was
 * never stored. Either way the screen closes without saving again.
 */
object ClipCloseRunner {
    @JvmStatic
    suspend fun run(activity: ClipActivity, kind: Int) {
        val clip = activity.clip
        // A new clip has no row to move, so the view model is not called for it.
        if (clip.state != 4) {
            activity.getClipViewModel().moveToRecycleBin(clip)
        }
        // Waits 200 ms before closing; the move to the recycle bin has already returned by this
        // point.
        delay(200L)
        withContext(Dispatchers.Main) {
            // Not visible any more, so the stop that follows saves nothing.
            activity.isVisible = false
            activity.finish()
        }
    }
}
