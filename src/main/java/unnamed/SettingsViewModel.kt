package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** What the settings screen shows of the account: who is signed in, and the account operation running. */
data class SettingsUiState(val userId: String?, val operation: OperationState)

/**
 * The settings screen's account state. Sign-in is read from SignOutHelper; delete account moves
 * the operation through VERIFYING and DELETING, during which back is blocked.
 */
class SettingsViewModel : ViewModel() {
    val accountState: MutableStateFlow<OperationState> = MutableStateFlow(OperationState.IDLE)
    private val _uiState = MutableStateFlow(SettingsUiState(SignOutHelper.getCurrentUserId(), OperationState.IDLE))
    val uiState: StateFlow<SettingsUiState> = _uiState
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val events: SharedFlow<String> = _events

    /** Reads the sign-in state again (after sign-in, sign-out or a pending deletion). */
    fun refresh() {
        _uiState.value = SettingsUiState(SignOutHelper.getCurrentUserId(), accountState.value)
    }

    /** Deleting needs a signed-in account; signed out, it ends as FAILED with a message. */
    fun deleteAccount() {
        accountState.value = OperationState.VERIFYING
        if (SignOutHelper.getCurrentUserId() == null) {
            accountState.value = OperationState.FAILED
            _events.tryEmit("not_signed_in")
        }
        refresh()
    }
}
