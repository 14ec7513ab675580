package unnamed

import android.app.Dialog
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Black Friday promo of the main screen. It is switched on by Remote Config
 * ("black_friday_promo_enabled"); with the app's defaults it is off, so the check ends without a dialog
 * and onSettled runs. The promo dialog itself is another screen and not in this build.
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

    fun isBusy(): Boolean = checkJob?.isActive == true || presentJob?.isActive == true || presentPending

    /** Checks once per screen whether the promo is on and may be shown now; onSettled runs when it is not shown. */
    fun maybePresent(scope: CoroutineScope, canPresent: () -> Any?, onSettled: () -> Any?) {
        if (checkStarted || isBusy() || dialogHost.isShowing()) return
        checkStarted = true
        checkJob = scope.launch {
            val enabled = AppSettings.isFeatureEnabled("black_friday_promo_enabled")
            if (!enabled || canPresent() != true) {
                onSettled()
                return@launch
            }
            presentPending = true
            Logging.logger.tag("Promo")
            Logging.logger.warn("promo dialog not in this build")
            presentPending = false
            onSettled()
        }
    }
}
