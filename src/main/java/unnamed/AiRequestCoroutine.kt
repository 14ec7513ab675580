/*
 * Runs one AI request, either directly against ClipActivity or by moving onto another context. The
 * instance is itself the suspend lambda that a coroutine builder invokes with its scope, so invoke
 * runs once per launch. In the direct path, the action's Boolean result decides between setting
 * the caller's shared BooleanRef and taking the error path. Either way, the finally block then
 * resets the toolbar and the UI state.
 */
package unnamed

import android.view.View
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Either runs an AI request for [ClipActivity] and restores its UI afterwards (kind 0),
 * or runs the request block on another coroutine context (kind 1).
 */
class AiRequestCoroutine private constructor(
    val kind: Int,
    val action: suspend () -> Boolean,
    val succeeded: Ref.BooleanRef?,
    val activity: ClipActivity?,
    val context: CoroutineContext?,
    val source: AiRequestSource?,
    val showSuccessToast: Boolean,
    val showErrorInline: Boolean
) : suspend (CoroutineScope) -> Any? {

    /**
     * The caller keeps the BooleanRef, and invoke sets it to true only when action returns true;
     * on failure the caller's value is left as it was.
     */
    constructor(
        action: suspend () -> Boolean,
        succeeded: Ref.BooleanRef,
        showSuccessToast: Boolean,
        activity: ClipActivity,
        showErrorInline: Boolean
    ) : this(0, action, succeeded, activity, null, null, showSuccessToast, showErrorInline)

    /**
     * Here activity and succeeded stay null, so success is not recorded in a BooleanRef; source
     * and both flags go to the AiRequestBlock built in invoke.
     */
    constructor(
        context: CoroutineContext,
        source: AiRequestSource,
        showSuccessToast: Boolean,
        showErrorInline: Boolean,
        action: suspend () -> Boolean
    ) : this(1, action, null, null, context, source, showSuccessToast, showErrorInline)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The non-null assertions below rely on the second constructor having supplied context and
        // source.
        if (kind != 0) {
            @Suppress("UNCHECKED_CAST")
            val block = AiRequestBlock(source!!, showSuccessToast, showErrorInline, action, null)
                as suspend CoroutineScope.() -> Any?
            return withContext(context!!, block)
        }
        val activity = this.activity!!
        // Read in finally: a non-empty buffer moves a Thinking state to Result instead of Idle.
        val builder = activity.contentBuffer
        try {
            // A false return is turned into an exception so it takes the same error path as a
            // thrown failure.
            if (!action()) {
                throw IllegalStateException("AI returned no usable result")
            }
            succeeded!!.element = true
            if (showSuccessToast) {
                activity.showRemainingTrials()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown untouched, so a cancelled request shows no error, though
            // finally still resets the toolbar.
            throw e
        } catch (e: Exception) {
            ErrorReporter.report()
            // The exception is classified into a string resource; the message always goes to a
            // toast and, when showErrorInline is set, also into the summary view.
            val errorMessage = activity.getString(ErrorClassifier.classify(e).messageResId())
            if (showErrorInline) {
                activity.binding.summary.text = errorMessage
            }
            ToastUtils.showShortToast(activity, errorMessage)
        } finally {
            // Always leave the busy state, whatever the outcome
            activity.binding.bottomAiToolbar.aiStateLoading.cancelAnimation()
            activity.binding.bottomAiToolbar.aiStateLoading.visibility = View.GONE
            activity.binding.bottomAiToolbar.aiSend.isEnabled = true
            activity.binding.bottomAiToolbar.aiSend.alpha = 1.0f
            // Only a Thinking state is replaced, so a state changed during the request stays; for
            // example, an empty buffer gives Idle.
            if (activity.uiState == AiStates.Thinking) {
                activity.applyUiState(if (builder.length > 0) AiStates.Result else AiStates.Idle)
            }
        }
        return Unit
    }
}
