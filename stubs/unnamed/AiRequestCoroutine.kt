// TEMPORARY PLACEHOLDER (not the first-commit file): stands for src/main/java/unnamed/AiRequestCoroutine.kt,
// which is written against another version of the clip screen (resultBuffer, isGenerating,
// progressView, generateButton, ErrorClassifier, AiRequestBlock ...). Only the form ClipActivity calls,
// with the first-commit file's kind-0 steps on this screen's views.
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

object AiRequestCoroutine {
    /**
     * Runs the request block. Success sets finished (and for a trial request shows the tries left);
     * a failure is reported and shown as a toast (inline in the summary view for a summary). The
     * zone leaves Thinking either way: buffered text means there is a result to show.
     */
    @JvmStatic
    suspend fun run(
        block: suspend CoroutineScope.() -> Unit,
        finished: Ref.BooleanRef,
        isTrialRequest: Boolean,
        activity: ClipActivity,
        isSummary: Boolean
    ) {
        try {
            coroutineScope { block() }
            finished.element = true
            if (isTrialRequest) activity.showRemainingTrials()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter.report()
            val message = e.message ?: e.toString()
            if (isSummary) activity.binding.summary.text = message
            ToastUtils.showShortToast(activity, message)
        } finally {
            activity.binding.bottomAiToolbar.aiStateLoading.cancelAnimation()
            if (activity.uiState == AiStates.Thinking) {
                activity.applyUiState(if (activity.contentBuffer.isNotEmpty()) AiStates.Result else AiStates.Idle)
            }
        }
    }
}
