/*
 * Clears pendingSave first, then refreshes the count label only while it is visible; a hidden
 * label keeps its old text.
 */
package unnamed

import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity

/** On the main thread after edited text was saved: nothing is pending any more, the count shows the saved text. */
object ContentSavedRunner {
    @JvmStatic
    fun run(activity: ClipActivity, content: String, kind: Int) {
        activity.pendingSave = false
        if (activity.binding.wordCount.visibility == android.view.View.VISIBLE) {
            // The figure is content.length, the UTF-16 character count: "héllo" gives 5.
            activity.binding.wordCount.text = activity.getString(R.string.word_count, content.length)
        }
    }
}
