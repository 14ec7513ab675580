/*
 * Stores clipboard text once per content hash, announcing and logging only a real insert; the
 * result is always true, inserted or not.
 */
package unnamed

import android.content.Context
import com.ralrofen.ship.clipboard.database.AppDatabase

/**
 * Saves clipboard text as a clip (default folder), unless that text is already stored.
 * True once the text is in the database (saved now or before).
 */
class ClipboardSuspendLambda(private val text: String, private val context: Context) {
    suspend fun invoke(): Boolean {
        val clip = Clip()
        clip.content = text
        clip.refreshContentHash()
        // Listeners and analytics hear only of new rows; a repeated copy stores nothing.
        if (AppDatabase.getInstance(context.applicationContext).clipDao().insertIfNew(clip, true)) {
            Clip.roomListener.onChanged(arrayOf(clip))
            AnalyticsLogger.logCreateClip(ClipSource.Clipboard)
        }
        return true
    }
}
