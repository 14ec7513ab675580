/*
 * Runs as the clip screen stops; image clips only get their title checked, while text clips are
 * read straight from the edit views.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.ClipActivity

/**
 * The auto save when the clip screen stops: an image clip saves its title; a text clip saves its
 * title (trimmed) and content (trailing whitespace trimmed) through saveClipContent. Empty content
 * saves nothing.
 */
object ClipAutoSaveRunner {
    @JvmStatic
    suspend fun run(activity: ClipActivity) {
        if (activity.clip.isImage()) {
            activity.saveTitleIfChanged()
            return
        }
        val title = activity.binding.title.text?.toString().orEmpty().trim()
        val content = activity.binding.content.text?.toString().orEmpty().trimEnd()
        // The early return means that clearing the text does not write an empty clip.
        if (content.isEmpty()) return
        activity.saveClipContent(content, title)
    }
}
