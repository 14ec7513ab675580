/*
 * Reads the image into a clip, places it in the folder, inserts it when new and reports the
 * outcome as an ImageClipCreation.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.ralrofen.ship.clipboard.database.AppDatabase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Makes an image clip from a picked or shared image Uri: the image is stored under its hash
 * (ClipTaskContinuation case 11, read as ClipSyncRoutine case 5 reads it, UriClipReader) and the
 * clip is stored in [folderId] unless an image with that hash already is. Throws when the Uri
 * can't be read or is no image.
 */
class CreateClipAction(
    val context: Context,
    val uri: Uri,
    val sourceName: String,
    val sourceType: Int,
    val fragment: ClipFlowFragment?,
    completion: Any?,
    val folderId: Int = FolderResolveTask.DEFAULT_FOLDER_ID
) : suspend (CoroutineScope) -> ImageClipCreation {
    override suspend fun invoke(scope: CoroutineScope): ImageClipCreation {
        // The reader gets this coroutine's continuation and either returns the clip or suspends
        // and resumes it later; anything it throws ends the call before the insert.
        val clip = suspendCoroutineUninterceptedOrReturn<Clip> { UriClipReader(context).read(uri, it) }
        // Set before the insert so the stored row carries the folder.
        clip.folderId = folderId
        val inserted = AppDatabase.getInstance(context.applicationContext).clipDao().insertIfNew(clip, true)
        if (inserted) Clip.roomListener.onChanged(arrayOf(clip))
        Logging.logger.tag("ImageCreate")
        Logging.logger.debug("$sourceName ($sourceType): $uri inserted=$inserted")
        // Example: when insertIfNew returns false, the result is (clip, false, null) and no
        // listener hears of it.
        return ImageClipCreation(clip, inserted, if (inserted) clip else null)
    }
}
