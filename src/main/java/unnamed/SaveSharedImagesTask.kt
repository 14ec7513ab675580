/*
 * A suspend body that creates one image clip for each shared Uri in turn, running CreateClipAction
 * in the given scope. It logs the share event for each new insert and logs failures without
 * stopping the loop.
 */
package unnamed

import android.net.Uri
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Saves shared images as image clips in the folder (CreateClipAction, one per Uri); an image that
 * can't be read is logged and skipped.
 */
class SaveSharedImagesTask(
    val activity: MainActivity,
    val uris: List<Uri>,
    val folderId: Int,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (uri in uris) {
            // Each Uri is wrapped on its own, so one unreadable image doesn't stop the rest.
            val result = runCatching {
                CreateClipAction(activity.applicationContext, uri, "share", 1, null, null, folderId).invoke(scope)
            }
            // An image that is already stored (inserted false) is neither counted as a creation
            // nor logged as an error.
            if (result.getOrNull()?.inserted == true) AnalyticsLogger.logCreateClip(ClipSource.Share)
            result.exceptionOrNull()?.let {
                Logging.logger.tag("ImageShare")
                Logging.logger.warn(it.toString())
            }
        }
    }
}
