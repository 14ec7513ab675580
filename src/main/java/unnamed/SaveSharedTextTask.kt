package unnamed

import com.ralrofen.ship.clipboard.database.AppDatabase
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Saves shared text as a clip in the folder (as MainActivityTask.shareClip / processText do):
 * 0 = shared text (ClipSource.Share), 1 = "process text" selection (ClipSource.ProcessText).
 * Text that is already stored is not saved twice.
 */
class SaveSharedTextTask(
    val activity: MainActivity,
    val text: String,
    val folderId: Int,
    completion: Any?,
    val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clip = Clip()
        clip.content = text
        clip.folderId = folderId
        clip.refreshContentHash()
        AppDatabase.getInstance(activity.applicationContext).clipDao().insertIfNew(clip, true)
        AnalyticsLogger.logCreateClip(if (id == 0) ClipSource.Share else ClipSource.ProcessText)
    }
}
