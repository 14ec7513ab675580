package unnamed

import android.net.Uri
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Saves shared images as image clips. Image clips (ImageCompressor, the backup folder) are not in this
 * build yet, so the share is logged and nothing is stored.
 */
class SaveSharedImagesTask(
    val activity: MainActivity,
    val uris: List<Uri>,
    val folderId: Int,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logging.logger.tag("ImageShare")
        Logging.logger.warn("image clips not in this build: ${uris.size} image(s) not saved")
    }
}
