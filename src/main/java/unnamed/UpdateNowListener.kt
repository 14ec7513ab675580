/*
 * Logs the update_now choice, then opens the store listing of this same app, built from its own
 * package name so that the listing always matches the installed app.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/** "Update now": logs and opens the app's store page (the market app, else the web page). */
class UpdateNowListener(val id: Int, val versionCode: Int, val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AnalyticsLogger.logEvent(
            "app_update_dialog_action",
            EventParam("action", "update_now"),
            EventParam("available_version_code", versionCode.toLong())
        )
        val pkg = activity.packageName
        try {
            // Tries the market: scheme first. If no installed app handles it, the
            // ActivityNotFoundException leads to the web listing in a browser instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
            )
        }
    }
}
