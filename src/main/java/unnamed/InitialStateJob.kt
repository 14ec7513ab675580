/*
 * Watches the session registry and drives the OCR view model's state. A captured frame for this
 * session is claimed, marked consumed and run through text recognition, whose text becomes the
 * preview or a failure. Entries of other sessions are ignored, and with no session id the job ends
 * at once.
 */
package unnamed

import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Follows the session registry for the view model's session: a captured frame is taken once
 * (CONSUMED) and read into the preview, a failed capture shows why.
 */
class InitialStateJob(val viewModel: OcrSessionViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = viewModel.sessionId ?: return
        val registry = viewModel.sessionLock
        registry.sessions.collect { value ->
            val entry = value as SessionEntry
            if (entry.id != id) return@collect
            when (entry.status) {
                SessionStatus.CAPTURED -> {
                    // The claim happens under the registry's lock and only while this entry is
                    // still current, so a frame goes through recognition once even if the same
                    // entry is emitted again.
                    val frame = synchronized(registry) {
                        if (registry.current() === entry) {
                            registry.sessions.value = SessionEntry(id, SessionStatus.CONSUMED, null, null, 12)
                            entry.bitmap
                        } else null
                    } ?: return@collect
                    viewModel.state.value = OcrState(OcrStep.RECOGNIZING, null, null, 6)
                    // UNDISPATCHED starts recognition at once in this frame, and the job is kept
                    // in pendingJob; an empty result shows the no-text failure.
                    viewModel.pendingJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        val text = viewModel.repository.recognize(frame)
                        viewModel.state.value =
                            if (text.isEmpty()) OcrState(OcrStep.FAILED, null, R.string.screen_ocr_no_text, 2)
                            else OcrState(OcrStep.PREVIEW, text, null, 4)
                    }
                }
                SessionStatus.FAILED ->
                    viewModel.state.value = OcrState(OcrStep.FAILED, null, R.string.screen_ocr_capture_failed, 2)
                else -> Unit
            }
        }
    }
}
