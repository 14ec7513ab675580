package unnamed

import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Saves the text on the system clipboard as a new clip (the empty state's paste button). */
class PasteClipBlock(val fragment: ClipFlowFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context ?: return
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        val text = manager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()
        if (text.isNullOrBlank()) return
        (fragment.clipViewModel.value as ClipViewModel).insertClip(text)
        AnalyticsLogger.logCreateClip(ClipSource.ClipboardPaste)
    }
}
