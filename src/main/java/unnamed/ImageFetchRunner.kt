/*
 * Copies an image clip's file into the activity's image cache on the IO dispatcher, then redraws
 * the preview back on the caller's context, but only when the cache ends up holding the file.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Brings an image clip's file into the image cache under its hash: the clip's own image file is
 * copied there (on IO), then the preview is refreshed. With no file to copy nothing changes.
 */
object ImageFetchRunner {
    @JvmStatic
    suspend fun run(activity: ClipActivity, clip: Clip, hash: String, kind: Int) {
        val fetched = withContext(Dispatchers.IO) {
            val source = ClipImageTask().run(clip) ?: return@withContext false
            val target = activity.getImageCache().primaryFile(hash)
            // Kotlin's copyTo with overwrite deletes an existing target before copying, which here
            // would be the source itself, so a file already in place is just reported as fetched.
            if (source.absolutePath == target.absolutePath) return@withContext true
            target.parentFile?.mkdirs()
            source.copyTo(target, overwrite = true)
            true
        }
        if (fetched) activity.updateImagePreview()
    }
}
