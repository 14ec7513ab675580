/*
 * Maps image hashes to files under the app's files folder and shows such files in views.
 * BackupDirectory names the paths, ImageRequestBuilder pairs a file with an ImageView, and
 * ImageLoader decodes the file on one background thread and sets the bitmap on the main thread.
 * Each view's tag holds its latest request, and that tag is what lets a stale decode be dropped.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.io.File
import java.util.concurrent.Executors

/** Where image clips keep their files: one file per content hash under files/images. */
class BackupDirectory(val context: Context) {
    /** The folder the clip images are kept in (BackupUtils mirrors it into the backup folder). */
    @JvmField
    val directory: File = File(context.filesDir, "images")

    /**
     * Builds the path anew from filesDir on every call; it equals directory plus the hash, e.g.
     * hash "ab12" gives files/images/ab12.
     */
    fun fileFor(hash: String): File = File(File(context.filesDir, "images"), hash)

    /** The image file of a hash where image clips keep them now. */
    fun primaryFile(hash: String): File = fileFor(hash)

    /** Where earlier versions kept the image of a hash (files/image_cache). */
    fun legacyFile(hash: String): File = File(File(context.filesDir, "image_cache"), hash)

    /**
     * The image sync's names: the media of a hash, its thumbnail (files/thumbnails, made here: ClipTaskContinuation
     * case 11 makes only [directory] before it writes both), and whether the media is there.
     */
    fun imageFile(hash: String): File = primaryFile(hash)

    /**
     * Every call creates the thumbnails folder, even when only the path is wanted.
     */
    fun thumbnailFile(hash: String): File = File(File(context.filesDir, "thumbnails").apply { mkdirs() }, hash)

    fun isValidImage(hash: String): Boolean = isValidFile(imageFile(hash))

    companion object {
        /** A file that exists and holds data. */
        @JvmStatic
        fun isValidFile(file: File?): Boolean = file != null && file.isFile && file.length() > 0L

        /** An image file worth a backup: one that holds data. */
        @JvmStatic
        fun isBackupCandidate(file: File): Boolean = isValidFile(file)
    }
}

/** A request to show an image file in a view. */
class ImageRequest(val data: File?, val target: ImageView?)

class ImageRequestBuilder(val context: Context) {
    private var data: File? = null
    private var target: ImageView? = null

    fun data(file: File): ImageRequestBuilder = apply { data = file }

    fun into(view: ImageView): ImageRequestBuilder = apply { target = view }

    fun build(): ImageRequest = ImageRequest(data, target)
}

/** Decodes image files off the main thread and sets them on their views. */
object ImageLoader {
    /**
     * One worker thread, so decodes run one at a time in the order they were queued.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    fun enqueue(request: ImageRequest) {
        // A request without a file or a view returns before the tag is set, so an earlier request
        // for that view can still set its image.
        val file = request.data ?: return
        val target = request.target ?: return
        // The view remembers its latest request, so a recycled row never shows an older image.
        target.tag = request
        executor.execute {
            // BitmapFactory gives null for a file it cannot decode, and setImageBitmap(null) then
            // clears the view.
            val bitmap = if (file.isFile) BitmapFactory.decodeFile(file.path) else null
            main.post {
                if (target.tag === request) target.setImageBitmap(bitmap)
            }
        }
    }
}

fun Context.imageLoader(): ImageLoader = ImageLoader
