/*
 * Gives callers the clipboard's text or null, never an empty or blank string.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context

/** Reads the system clipboard's first item as text; null when the clipboard holds no text. */
class ClipboardReader(private val context: Context) {
    fun read(): String? {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
        val clip = manager.primaryClip?.takeIf { it.itemCount > 0 } ?: return null
        // coerceToText turns URI or intent items into text as well; "  " gives null.
        return clip.getItemAt(0).coerceToText(context)?.toString()?.takeIf { it.isNotBlank() }
    }
}
