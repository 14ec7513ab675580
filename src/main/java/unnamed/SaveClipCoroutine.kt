/*
 * The invoke method runs one of four save flows, chosen by classTag. Tags 0 and 1 run an AI stream
 * task on the IO dispatcher, with the Ask or the Create action, and collect each emitted item into
 * a ClipResultCoroutine. Tag 2 saves from the activity's input fields. Any other tag saves the
 * stored text and response, with one UI step before the save and one after it.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveClipCoroutine private constructor(
    val classTag: Int,
    val activity: ClipActivity,
    var text: String?,
    var response: String?
) {

    /**
     * Tag 3 means text is saved as the content and response as the title.
     */
    constructor(activity: ClipActivity, text: String, response: String) : this(3, activity, text, response)

    /**
     * Tag 2 reads title and content from the inputs, so no text is stored.
     */
    constructor(activity: ClipActivity) : this(2, activity, null, null)

    constructor(text: String, response: String, activity: ClipActivity, classTag: Int) :
        this(classTag, activity, text, response)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (classTag) {
            0 -> {
                val flow = withContext(Dispatchers.IO, AiStreamTask(text, AiAction.Ask, response, null, 5))
                FlowHelpers.collectEach(flow, ClipResultCoroutine(activity, null, 1))
            }
            1 -> {
                val flow = withContext(Dispatchers.IO, AiStreamTask(text, AiAction.Create, response, null, 5))
                FlowHelpers.collectEach(flow, ClipResultCoroutine(activity, null, 3))
            }
            2 -> {
                // The title is trimmed at both ends, but the content only at its end, so leading
                // indentation is kept.
                val title = activity.binding.titleInput.text?.toString()?.trim() ?: ""
                val content = activity.binding.contentInput.text?.toString()?.trimEnd() ?: ""
                // This UI step runs on the main thread before the database work; the one after the
                // save runs there again.
                withContext(Dispatchers.Main.immediate, ClipUiStep(activity, null, 2))
                // Empty content sends the clip to the recycle bin instead of saving it
                if (content.isEmpty()) {
                    activity.viewModel.moveToRecycleBin(activity.clip)
                } else {
                    activity.saveClip(content, title)
                }
                withContext(Dispatchers.Main, ClipUiStep(activity, null, 3))
            }
            else -> {
                withContext(Dispatchers.Main.immediate, ClipUiStep(activity, null, 6))
                // Here text is passed as the content and response as the title, the same order tag
                // 2 uses.
                activity.saveClip(text, response)
                withContext(Dispatchers.Main, ClipUiStep(activity, null, 7))
            }
        }
    }
}
