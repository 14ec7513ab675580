/*
 * session points at the process-wide DiscoverySession, so all instances share one flag; isShowing
 * is false when no dialog is held.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/** The Halloween theme prompt of one MainActivity: its dialog while shown, and the session it counts in. */
class HalloweenThemeDiscovery(val activity: MainActivity) {
    val session = DiscoverySession
    var dialog: AlertDialog? = null

    fun isShowing(): Boolean = dialog?.isShowing == true
}
