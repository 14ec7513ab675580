/*
 * Runs a one-time promo check for the main screen. maybePresent starts at most one check per
 * Listener, and it refuses while a check or presentation job is active, while a presentation is
 * pending, or while the host's dialog is showing. The launched job logs a line under the "Promo"
 * tag and then calls onSettled.
 */
package unnamed

import android.app.Dialog
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Black Friday promo of the main screen: checked once per screen, presented only when the screen's
 * gate (canPresent) allows it; onDismissed runs when its dialog closes, onSettled when the check ends
 * without a dialog. The promo itself (campaign, offer and dialog) is not in the tree, so there is never
 * a promo to present and every check settles.
 */
class Listener(val activity: MainActivity, val onDismissed: () -> Any?) {
    val dialogHost = DialogHost()
    var checkJob: Job? = null
    var presentJob: Job? = null
    var checkStarted = false
    var presentPending = false

    class DialogHost {
        var dialog: Dialog? = null
        fun isShowing(): Boolean = dialog?.isShowing == true
    }

    /**
     * A job counts as idle when it is null, finished or cancelled, so only a running job or a
     * pending presentation blocks a new check.
     */
    fun isBusy(): Boolean = checkJob?.isActive == true || presentJob?.isActive == true || presentPending

    fun maybePresent(scope: CoroutineScope, canPresent: () -> Any?, onSettled: () -> Any?) {
        // checkStarted is set before the launch and is never reset here, so any later call on the
        // same Listener returns at once, even after the job has finished.
        if (checkStarted || isBusy() || dialogHost.isShowing()) return
        checkStarted = true
        checkJob = scope.launch {
            // No campaign is running (none is in the tree), so nothing is presented.
            Logging.logger.tag("Promo")
            Logging.logger.debug("no promo campaign")
            onSettled()
        }
    }
}
