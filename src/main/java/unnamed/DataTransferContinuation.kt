/*
 * Acts as a suspend block on a CoroutineScope whose work is chosen by mode. Modes 0 and 1 read the
 * current time, emit it through the owner's exportState or importState, save it under a preference
 * key and show the payload path in a toast. Mode 1 then relaunches the app and ends its own
 * process. Any other mode, such as mode 2 from the ReportHost constructor, passes the stored
 * timestamp as a PackedOffset to the host's selectionStore.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

class DataTransferContinuation private constructor(
    private val mode: Int,
    private val owner: SettingsDataModel?,
    private val payload: Any,
    private var timestamp: Long,
) : suspend (CoroutineScope) -> Unit {

    constructor(owner: SettingsDataModel, path: String, mode: Int) : this(mode, owner, path, 0L)

    /**
     * Sets mode 2 with a null owner, so only the else branch can run; mode 0 or 1 with no owner
     * would throw at owner!!.
     */
    constructor(host: ReportHost, timestamp: Long) : this(2, null, host, timestamp)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val context = owner!!.context
                // The time is read once, so the emitted value and the saved preference always
                // match.
                timestamp = System.currentTimeMillis()
                owner.exportState.emit(timestamp)
                PreferenceUtils.putValue(context, "last_export_time", timestamp, null, 24)
                ToastUtils.showShortToast(context.applicationContext, "Data exported to " + payload as String)
            }
            1 -> {
                val context = owner!!.context
                timestamp = System.currentTimeMillis()
                owner.importState.emit(timestamp)
                PreferenceUtils.putValue(context, "last_import_time", timestamp, null, 24)
                ToastUtils.showShortToast(context.applicationContext, "Data imported from " + payload as String)
                // Relanza la app y termina el proceso actual
                val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(launchIntent)
                } else {
                    context.startActivity(null)
                }
                // Runs right after the launch request, so the app comes back in a new process.
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            else -> {
                val host = payload as ReportHost
                host.selectionStore.invoke(scope, PackedOffset(timestamp))
            }
        }
    }
}
