/*
 * A suspend body that splits the OCR text into blocks at blank lines and tries to insert each
 * block as a clip with a fresh content hash. For each new row it notifies the clip change listener
 * and logs analytics. Afterwards it may toast the count, and it always ends the session with true.
 */
package unnamed

import android.widget.Toast
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves the previewed text as clips, one a text block, in the last chosen folder (source Scan);
 * a block already stored is not saved again. With showAdded it says how many were added; then the
 * session ends.
 */
class SaveCaptureJob(
    val state: OcrState,
    val showAdded: Boolean,
    val viewModel: OcrSessionViewModel,
    val repository: MessageRepository,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Int.MIN_VALUE marks that no folder was chosen; the clips then go to ALL_FOLDERS.
        val folderId = if (viewModel.lastFolderId == Int.MIN_VALUE) MessageRepository.ALL_FOLDERS else viewModel.lastFolderId
        var added = 0
        // For example, "a\n\n  b \n\n\n\nc" splits into "a", "  b ", "" and "c", and trimming and
        // filtering leave a, b and c. Single newlines stay inside a block, and null text gives no
        // blocks.
        for (block in state.text.orEmpty().split("\n\n").map { it.trim() }.filter { it.isNotEmpty() }) {
            // refreshContentHash runs after content is set, so the hash is taken from this block's
            // text.
            val clip = Clip().apply { content = block; this.folderId = folderId; refreshContentHash() }
            if (repository.clipRepository.insertIfNew(clip, true)) {
                // Only rows that were actually inserted reach the listener and the count; a
                // duplicate block is passed over silently.
                Clip.roomListener.onChanged(arrayOf(clip))
                AnalyticsLogger.logCreateClip(ClipSource.Scan)
                added++
            }
        }
        if (showAdded) {
            val app = viewModel.getApplication<android.app.Application>()
            // A count of 0 still toasts, using the plural resource's form for zero.
            Toast.makeText(app, app.resources.getQuantityString(R.plurals.screen_ocr_clips_added, added, added), Toast.LENGTH_SHORT).show()
        }
        // Runs whether or not anything was added.
        viewModel.finishSession(true)
    }
}
