package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.ralrofen.ship.clipboard.database.AppDatabase
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope

/**
 * Makes an image clip from a picked or shared image Uri (runs on IO). The image is read into the
 * cache and decoded (ImageCompressor); its media (longest side at most 2048 px, at most 2 MB) and
 * thumbnail (at most 320 px, 100 KB) are written as WebP under the SHA-256 of the image's bytes:
 * the media where image clips keep their files (BackupDirectory), the thumbnail in
 * files/thumbnails. The clip is stored in [folderId] unless an image with that hash already is.
 * Throws when the Uri can't be read or is no image.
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
        val compressor = ImageCompressor(context)
        val source = File.createTempFile("image-", ".tmp", context.cacheDir)
        try {
            val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Could not open $uri")
            input.use { stream -> source.outputStream().use { stream.copyTo(it) } }
            val hash = MessageDigest.getInstance("SHA-256").digest(source.readBytes())
                .joinToString("") { "%02x".format(it) }
            val bitmap = compressor.decodeClipboardImage(source) ?: throw IOException("Not an image: $uri")
            val media = compressor.storage.primaryFile(hash)
            val thumbnail = File(File(compressor.appContext.filesDir, "thumbnails"), hash)
            try {
                writeScaled(bitmap, media, 2048, 90, 2_000_000L)
                writeScaled(bitmap, thumbnail, 320, 80, 100_000L)
            } finally {
                bitmap.recycle()
            }
            val clip = Clip()
            clip.contentType = "image"
            clip.imageHash = hash
            clip.imagePath = media.path
            clip.thumbnailPath = thumbnail.path
            clip.imageMimeType = "image/webp"
            val (width, height) = ImageCompressor.getImageSize(media)
            clip.imageWidth = width
            clip.imageHeight = height
            clip.imageByteSize = media.length()
            val (thumbnailWidth, thumbnailHeight) = ImageCompressor.getImageSize(thumbnail)
            clip.thumbnailWidth = thumbnailWidth
            clip.thumbnailHeight = thumbnailHeight
            clip.thumbnailByteSize = thumbnail.length()
            clip.folderId = folderId
            clip.refreshContentHash()
            val inserted = AppDatabase.getInstance(compressor.appContext).clipDao().insertIfNew(clip, true)
            Logging.logger.tag("ImageCreate")
            Logging.logger.debug("$sourceName ($sourceType): $uri inserted=$inserted")
            return ImageClipCreation(clip, inserted, if (inserted) clip else null)
        } finally {
            source.delete()
        }
    }

    private fun writeScaled(bitmap: Bitmap, output: File, maxDimension: Int, quality: Int, maxBytes: Long) {
        output.parentFile?.mkdirs()
        val scaled = ImageCompressor.scaleToMaxDimension(bitmap, maxDimension)
        try {
            ImageCompressor.compressBelowLimit(scaled, output, quality, maxBytes)
        } finally {
            if (scaled !== bitmap) scaled.recycle()
        }
    }
}
