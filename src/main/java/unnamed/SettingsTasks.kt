/*
 * Adapts suspend blocks to the Function2 shape that a coroutine launch accepts, then defines two
 * such blocks for the settings rows. Each subclass puts its work in run. invoke starts that work
 * on the given continuation and returns COROUTINE_SUSPENDED when run suspends. SettingsTask gates
 * export and import behind the paywall, and SignOutCallback signs out and updates the screen.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Launch blocks of the settings screen's rows. */
abstract class SettingsLaunchBlock : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    abstract suspend fun run()

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)
}

/** Kind 0 exports the database, kind 1 imports it; both are pro features. */
class SettingsTask(private val activity: SettingsActivity, completion: Continuation<*>?, private val kind: Byte) :
    SettingsLaunchBlock() {
    override suspend fun run() {
        val export = kind.toInt() == 0
        AnalyticsLogger.logEvent(if (export) "export_database_click" else "import_database_click")
        // The gate reads isFloatingWindowEnabled; when that is false the paywall opens and no
        // picker is launched.
        if (!ClipSettings.isFloatingWindowEnabled()) {
            PaywallLauncher.launchPaywall(activity, if (export) "settings_export" else "settings_import", PaywallPlacement.FEATURE_GATE, null, 12)
            return
        }
        // Passing false asks for a one-off document pick, not the auto-backup folder.
        activity.dataModel.start(if (export) BackupType.EXPORT else BackupType.IMPORT, false)
    }
}

/** Signs out (Firebase Auth and billing through SignOutHelper), then hides the account rows. */
class SignOutCallback(private val activity: SettingsActivity, private val kind: Byte) : SettingsLaunchBlock() {
    override suspend fun run() {
        PermissionChecker.Companion.signOut()
        AnalyticsLogger.logEvent("logout")
        // Only the logout row is hidden directly; refresh then republishes uiState for the other
        // account rows.
        activity.binding?.logout?.visibility = View.GONE
        activity.getViewModel().refresh()
        Toast.makeText(activity, R.string.setting_logout, Toast.LENGTH_SHORT).show()
    }
}
