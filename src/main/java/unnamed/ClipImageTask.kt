/*
 * Used three ways. run finds an image clip's file through fallbacks. The secondary constructor
 * makes a sync block for ImageSyncManager. The primary constructor with an activity makes a share
 * block. invoke chooses by which fields are set: a synced clip comes first, then the activity, and
 * with neither it does nothing.
 */
package unnamed

import android.content.Intent
import androidx.core.content.FileProvider
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Finds the image file of an image clip (run): its stored imagePath when that file is valid, else
 * the file kept under its hash (primary, then legacy location); null when there is none. Launched
 * as a block with kind 1 it shares the screen's image through the app's FileProvider.
 */
class ClipImageTask(
    private val activity: ClipActivity? = null,
    continuation: Any? = null,
    private val kind: Byte = 0
) : suspend (CoroutineScope) -> Unit {
    /**
     * Set only by the secondary constructor; it sends invoke down the sync path.
     */
    private var syncedClip: Clip? = null

    /** Launched by ImageSyncManager.syncClip for an image clip: brings its thumbnail from Storage when it is not here (uploadWithRetry). */
    constructor(imageHash: String, clip: Clip, continuation: Any?, kind: Byte) : this(null, continuation, kind) {
        syncedClip = clip
    }

    suspend fun run(clip: Clip): File? {
        val context = com.ralrofen.ship.clipboard.ClipApplication.instance
        val path = clip.imagePath
        // A stored path is used only when BackupDirectory accepts the file, so a stale path falls
        // through to the hash lookup.
        if (path.isNotEmpty() && BackupDirectory.isValidFile(File(path))) return File(path)
        // An empty imageHash falls back to the content hash.
        val hash = clip.imageHash.ifEmpty { clip.contentHash }
        // A blank hash cannot name a file, so there is nothing to look up.
        if (hash.isBlank()) return null
        val dir = BackupDirectory(context)
        return dir.primaryFile(hash).takeIf { BackupDirectory.isValidFile(it) }
            ?: dir.legacyFile(hash).takeIf { BackupDirectory.isValidFile(it) }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The return inside let ends invoke after the upload, so a sync block never shares.
        syncedClip?.let { ImageSyncManager.uploadWithRetry(it); return }
        val activity = activity ?: return
        val file = activity.loadImageFile()
        if (file == null) {
            ToastUtils.showShortResId(activity, R.string.image_preview_unavailable)
            return
        }
        // The authority is the package name plus ".fileprovider"; FileProvider rejects an
        // authority that does not match a declared provider.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND)
            .setType(activity.clip.imageMimeType.ifEmpty { "image/*" })
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Not visible while the chooser covers the screen, so the stop saves nothing.
        activity.isVisible = false
        activity.startActivity(Intent.createChooser(send, null))
    }
}
