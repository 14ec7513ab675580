/*
 * Applies the clip screen's two activity results to ClipActivity. A permission answer releases or
 * drops a deferred action, and a returned clip updates the screen's view model in the activity's
 * lifecycle scope.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.launch

/** The clip screen's activity results. */
object ClipResultCallback {
    /**
     * which 0: the storage permission answer; when granted the parked pendingAction runs. which 1:
     * the tags screen's answer; an OK result carrying a "clip" becomes the screen's clip.
     */
    @JvmStatic
    fun onResult(activity: ClipActivity, which: Int, result: Any?) {
        if (which == 0) {
            val action = activity.pendingAction
            // The action is cleared before it can run, so a denial drops it and no later answer
            // can run it a second time.
            activity.pendingAction = null
            // Only a Boolean true runs it; a null or false result does nothing.
            if (result == true) action?.invoke()
            return
        }
        val activityResult = result as? ActivityResult ?: return
        if (activityResult.resultCode != Activity.RESULT_OK) return
        @Suppress("DEPRECATION")
        val clip = activityResult.data?.getParcelableExtra<Clip>("clip") ?: return
        activity.lifecycleScope.launch {
            // A clip with state 4 updates the view model without saving to the database, and any
            // other state is saved as well.
            activity.getClipViewModel().update(clip, saveToDb = clip.state != 4)
        }
    }
}
