/*
 * Keeps the system clipboard in step after an edit. All of it runs on the main thread, because it
 * reads the edit view and the clipboard service.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After a clip's text was edited: when the system clipboard still holds the clip's old text, it
 * gets the edited text, so the clipboard and the stored clip agree.
 */
object ClipEditedRunner {
    @JvmStatic
    suspend fun run(activity: ClipActivity, kind: Int) {
        withContext(Dispatchers.Main) {
            val oldContent = activity.clip.content
            // The end is trimmed the same way ClipAutoSaveRunner trims the content it saves.
            val newContent = activity.binding.content.text?.toString().orEmpty().trimEnd()
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Null when the clipboard holds nothing, has no items, or its first item has no text.
            val current = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
            // The clipboard is replaced only when it holds exactly the old text, so anything
            // copied since stays; empty edited text is never put there.
            if (current != null && current == oldContent && newContent.isNotEmpty()) {
                clipboard.setPrimaryClip(ClipData.newPlainText("clip", newContent))
            }
        }
    }
}
