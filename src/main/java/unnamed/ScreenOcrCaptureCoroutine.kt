/*
 * Runs one of two coroutine bodies for the OCR activity. Branch 0 collects the view model's UI
 * state into an activity collector. The other branch waits, checks focus and the resumed state,
 * and builds the visible screen rectangle from the window insets. It then moves the session from
 * awaiting permission to capturing under the session lock and starts the capture service with the
 * stored intent. Every check returns early, so the service starts only for a session still
 * awaiting permission that has a saved intent.
 */
package unnamed

import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import com.ralrofen.ship.clipboard.service.ScreenCaptureService
import com.ralrofen.ship.clipboard.ui.activity.ScreenOcrActivity
import kotlinx.coroutines.delay

class ScreenOcrCaptureCoroutine(
    val activity: ScreenOcrActivity,
    val switch: Byte,
) {

    suspend fun run() {
        when (switch) {
            (0).toByte() -> {
                val uiState = activity.viewModel.uiState
                uiState.collect(ActivityFlowCollector(activity, 6))
            }
            else -> {
                delay(350)

                // Focus and lifecycle are read after the 350 ms pause, so a window that lost focus
                // during the pause is skipped.
                if (!activity.hasWindowFocus() || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    return // Sai se não tiver foco ou não estiver em RESUMED
                }

                val currentRootView: View = activity.window.decorView
                val rootWindowInsets = ViewCompat.getRootWindowInsets(currentRootView)
                val insets = rootWindowInsets?.getInsets(647)
                val status = activity.viewModel
                // Without insets the rect stays empty. With insets it is the view minus the
                // insets, so a 1080x2400 view with top 80, bottom 120 and no side insets gives
                // Rect(0, 80, 1080, 2280).
                val screenRect = if (insets != null) {
                    Rect(insets.left, insets.top, currentRootView.width - insets.right, currentRootView.height - insets.bottom)
                } else {
                    Rect()
                }

                if (status.sessionId == null || status.resumeIntent == null) {
                    return
                }

                val requestId = status.sessionId!!
                val capturedIntent = status.resumeIntent!!
                val serviceSettings = status.sessionLock
                // The check and the switch to CAPTURING happen under one lock, so two racing runs
                // cannot both claim the same session.
                synchronized(serviceSettings) {
                    if (serviceSettings.current().id == requestId && serviceSettings.current().status == SessionStatus.AWAITING_PERMISSION) {
                        serviceSettings.sessions.value = SessionEntry(requestId, SessionStatus.CAPTURING, null, null, 12)
                    } else {
                        return // Sai se o estado mudou
                    }
                }
                status.resumeIntent = null // Limpa a intent armazenada
                status.state.value = OcrState(OcrStep.CAPTURING, null, null, 6)

                try {
                    val serviceIntent = ScreenCaptureService.createIntent(
                        context = status.appContext,
                        requestId = requestId,
                        source = status.resumeFlags,
                        captureIntent = capturedIntent,
                        viewRectOnScreen = screenRect,
                    )
                    // From API 26 the service is started through startForegroundService, and older
                    // versions use startService.
                    if (Build.VERSION.SDK_INT >= 26) {
                        status.appContext.startForegroundService(serviceIntent)
                    } else {
                        status.appContext.startService(serviceIntent)
                    }
                } catch (e: Exception) {
                    // Any start failure marks the session as failed and unavailable. resumeIntent
                    // was already cleared, so the same intent is not used again.
                    status.sessionLock.markFailed(requestId, CaptureFailure.UNAVAILABLE)
                }
            }
        }
    }
}
