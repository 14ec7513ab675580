/*
 * Looks up a clip matching pasted text off the main thread and, if found, clears the activity's
 * awaiting-clipboard flag and shows the clip once the activity is resumed. It returns false only
 * when no clip matches.
 */
package unnamed

import android.app.Dialog
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlin.coroutines.coroutineContext

internal class ClipboardPasteCoroutine(
    private val activity: MainActivity,
    private val index: Int
) : suspend (String) -> Boolean {
    override suspend fun invoke(
        text: String
    ): Boolean {
        val clip = withContext(Dispatchers.IO) {
            activity.findClip(text)
        }
        if (clip == null) return false

        activity.awaitingClipboard = false

        val lifecycle = activity.lifecycle
        val dispatcher = Dispatchers.Main.immediate
        // False when already on the main thread, so the lifecycle state can be read directly.
        val dispatchNeeded = dispatcher.isDispatchNeeded(coroutineContext)

        // Show the clip right away when already resumed on the main thread, otherwise wait for RESUMED.
        if (!dispatchNeeded) {
            if (lifecycle.currentState == LifecycleState.DESTROYED) {
                // A destroyed activity never reaches RESUMED, so this path throws.
                throw LifecycleDestroyedException(null, 0)
            }
            if (lifecycle.currentState >= LifecycleState.RESUMED) {
                val dialog: Dialog? = activity.clipDialog
                // An already-showing clip dialog is left alone, so repeated pastes don't stack
                // dialogs.
                if (dialog == null || !dialog.isShowing) {
                    activity.showClip(clip, text, ClipSource.ClipboardPaste, false, index)
                }
                return true
            }
        }

        // Otherwise suspends until RESUMED and shows the clip there with the same dialog check.
        suspendWithStateAtLeastUnchecked(lifecycle, LifecycleState.RESUMED, dispatchNeeded, dispatcher) {
            val dialog: Dialog? = activity.clipDialog
            if (dialog == null || !dialog.isShowing) {
                activity.showClip(clip, text, ClipSource.ClipboardPaste, false, index)
            }
        }

        return true
    }
}
