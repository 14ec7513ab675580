/*
 * Streams the answer for one AI option and mirrors every chunk into both the activity's buffer and
 * the editor on the main thread.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one AI writing action on the clip text: the streamed answer is collected in
 * contentBuffer and appended to the editor as it arrives; the zone then shows the result.
 * Answers whether any text came.
 */
object AiActionRunner {
    @JvmStatic
    suspend fun run(activity: ClipActivity, action: AiOption, displayText: String, content: String): Boolean {
        // Clearing the buffer first means the final emptiness check counts only this run's text.
        activity.contentBuffer.setLength(0)
        GeminiPromptHelper.generateStream(action, displayText, content).collect { chunk ->
            withContext(Dispatchers.Main) {
                activity.contentBuffer.append(chunk)
                activity.binding.content.append(chunk)
            }
        }
        // The result state is applied only when text arrived; otherwise the zone keeps its current
        // state.
        return withContext(Dispatchers.Main) {
            if (activity.contentBuffer.isNotEmpty()) activity.applyUiState(AiStates.Result)
            activity.contentBuffer.isNotEmpty()
        }
    }
}
