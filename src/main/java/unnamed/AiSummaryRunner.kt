/*
 * Runs a summary request in three phases. First it resets the views on the main thread and reads
 * the trimmed editor text. Then it streams chunks into the buffer and the summary view, and
 * reveals the answer buttons on success. The finally block always clears summaryPending and hides
 * the loading animation, whether the stream ends, the method returns false, or an exception is
 * thrown.
 */
package unnamed

import android.view.View
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * kind 0: summarises the clip text. The streamed summary is collected in tokenBuffer and shown in
 * the summary view; accept, copy and discard are shown once it is complete. Answers whether a summary came.
 */
object AiSummaryRunner {
    @JvmStatic
    suspend fun run(activity: ClipActivity, kind: Int): Boolean {
        val content = withContext(Dispatchers.Main) {
            activity.summaryPending = true
            activity.tokenBuffer.setLength(0)
            activity.binding.summary.text = ""
            activity.binding.summary.visibility = View.VISIBLE
            activity.binding.loading.visibility = View.VISIBLE
            // The text is read in the same main-thread step that resets the views, so the summary
            // covers the text shown when the run started.
            activity.binding.content.text?.toString().orEmpty().trim()
        }
        try {
            GeminiPromptHelper.generateStream(AiOption.Summary, content, "").collect { chunk ->
                withContext(Dispatchers.Main) {
                    activity.tokenBuffer.append(chunk)
                    // The view is given the whole buffer each time, so it shows all the text so
                    // far, not just the latest chunk.
                    activity.binding.summary.text = activity.tokenBuffer
                }
            }
            // A blank summary (the request failed, or gave nothing) is no result.
            if (activity.tokenBuffer.isBlank()) return false
            withContext(Dispatchers.Main) {
                activity.binding.summaryAccept.visibility = View.VISIBLE
                activity.binding.summaryCopy.visibility = View.VISIBLE
                activity.binding.summaryDiscard.visibility = View.VISIBLE
            }
            return true
        } finally {
            withContext(Dispatchers.Main) {
                activity.summaryPending = false
                activity.binding.loading.visibility = View.GONE
            }
        }
    }
}
