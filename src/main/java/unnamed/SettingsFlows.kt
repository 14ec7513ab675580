/*
 * Couples the settings screen to its flows. GlobalState exposes a flow the screen redraws on.
 * SettingsFlowCollector handles each emitted value according to its mode. SettingsStartedTask
 * refreshes the auto-paste row first, then runs two observers side by side.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** App-wide changes the settings screen redraws on: the pro state as billing last reported it. */
object GlobalState {
    @JvmStatic
    val updates: Flow<Any?> = ClipSettings.showNotificationFlow
}

/**
 * Mode 0 takes (account state, update) pairs: the account rows show only while signed in, and the
 * auto backup controls follow the pro state. Mode 1 takes the view model's one-off events.
 */
class SettingsFlowCollector(private val activity: SettingsActivity, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // With no binding, the value is dropped.
        val binding = activity.binding ?: return
        if (mode == 0) {
            // Only the pair's first half is read; the second half just triggers the redraw.
            val state = (value as Pair<*, *>).first as SettingsUiState
            val signedIn = state.userId != null
            binding.deleteAccount.visibility = if (signedIn) View.VISIBLE else View.GONE
            binding.logout.visibility = if (signedIn) View.VISIBLE else View.GONE
            // refreshAutoBackup runs only once the renderer exists.
            if (activity.autoBackupSwitchRenderer != null) {
                activity.refreshAutoBackup()
            }
        } else {
            // The known key becomes a localized string; any other event, such as an error message,
            // is shown as it stands.
            val message = when (value) {
                "not_signed_in" -> activity.getString(R.string.dialog_message_sign_in_before_sync)
                else -> value.toString()
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}

/** While the screen is started: the permission rows are brought up to date, then state and events are followed. */
class SettingsStartedTask(private val activity: SettingsActivity) {
    suspend fun run() {
        activity.refreshAutoPasteStatus()
        // coroutineScope suspends until both launched observers finish, and cancelling the caller
        // cancels both.
        coroutineScope {
            launch { SettingsObserverContinuation(activity, 0.toByte()).run() }
            launch { SettingsObserverContinuation(activity, 1.toByte()).run() }
        }
    }
}
