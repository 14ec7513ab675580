/*
 * Here id 1 means Halloween and any other id means E-ink, which is one higher than
 * DialogDismissClickListener's 0 for Halloween.
 */
package unnamed

import android.content.DialogInterface

/** A theme discovery dialog cancelled (back or outside tap): 1 = Halloween, 2 = E-ink. Logs it. */
class DiscoveryCancelListener(val id: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        AnalyticsLogger.logEvent(if (id == 1) "halloween_theme_discovery_cancel" else "eink_theme_discovery_cancel")
    }
}
