/*
 * Records the "later" choice from the update dialog, with the offered version code widened to a
 * long, and does nothing else.
 */
package unnamed

import android.content.DialogInterface

/** "Later" on the update dialog: logs it (the dialog closes itself). */
class UpdateLaterListener(val versionCode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AnalyticsLogger.logEvent(
            "app_update_dialog_action",
            EventParam("action", "later"),
            EventParam("available_version_code", versionCode.toLong())
        )
    }
}
