/*
 * Records an analytics event when the update dialog is cancelled, with the offered version code
 * widened to a long.
 */
package unnamed

import android.content.DialogInterface

/** The update dialog cancelled: logs it. */
class UpdateCancelListener(val versionCode: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        AnalyticsLogger.logEvent(
            "app_update_dialog_action",
            EventParam("action", "cancel"),
            EventParam("available_version_code", versionCode.toLong())
        )
    }
}
