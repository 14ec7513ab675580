/*
 * Id 0 logs the Halloween "later" event and any other id logs the E-ink one; the dialog is
 * dismissed only after the event is logged.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog

/** The "later" button of a theme discovery dialog: 0 = Halloween, 1 = E-ink. Logs and dismisses. */
class DialogDismissClickListener(val dialog: AlertDialog, val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsLogger.logEvent(if (id == 0) "halloween_theme_discovery_later" else "eink_theme_discovery_later")
        dialog.dismiss()
    }
}
