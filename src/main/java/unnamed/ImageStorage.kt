/*
 * Uploads, deletes and downloads images in Firebase Storage and builds the object paths they use.
 * uploadImage checks the local file and attaches the content type, a long cache header and the
 * caller's metadata. It starts the upload only while the owner named in the path is still active,
 * and it returns the path with the final size. Each operation logs its outcome and, on failure,
 * logs any storage error code before rethrowing the original exception.
 */
package unnamed

import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.StorageMetadata
import kotlinx.coroutines.tasks.await
import java.io.File

class ImageStorage {
    val storage: FirebaseStorage = FirebaseStorage.getInstance()

    suspend fun uploadImage(request: UploadRequest): ImageUpload {
        val file = request.file
        val path = request.objectPath
        // Throws IllegalArgumentException when the file is missing or is a directory.
        require(file.isFile) { "Image file does not exist: $file" }

        Logger.tag("ImageStorage").d("Upload started: $path, sizeBytes=${file.length()}")

        val metadata = StorageMetadata.Builder().apply {
            setContentType(request.contentType)
            // Lets caches keep the object for 31536000 seconds, one year, without revalidating it.
            setCacheControl("public,max-age=31536000,immutable")
            request.metadata.forEach { (name, value) ->
                setCustomMetadata(name, value)
            }
        }.build()

        val ref = storage.reference.child(path)
        val snapshot = try {
            // The owner id is the second path segment, so users/abc/images/x gives abc; a path
            // without a slash gives an empty id.
            val ownerId = path.split('/').getOrNull(1) ?: ""
            // the upload only starts while the owner's account is still available
            val task = synchronized(ActiveAccounts) {
                // Doing the check and the putFile call inside one lock on ActiveAccounts keeps
                // them atomic against other code that locks the same object; only the await runs
                // outside the lock.
                if (ActiveAccounts.isActive(ownerId)) ref.putFile(Uri.fromFile(file), metadata) else null
            } ?: throw IllegalStateException("Account is no longer available for image upload")
            task.await()
        } catch (e: Throwable) {
            Logger.tag("ImageStorage").e("Upload failed: $ref, code=${(e as? StorageException)?.errorCode}")
            throw e
        }
        val finalMetadata = snapshot.metadata
        // Falls back to the local file length when the snapshot carries no metadata.
        val finalSize = finalMetadata?.sizeBytes ?: file.length()

        Logger.tag("ImageStorage").d("Upload success: $ref")

        return ImageUpload(
            path = path,
            finalSizeBytes = finalSize
        )
    }

    suspend fun deleteImage(path: String) {
        Logger.tag("ImageStorage").d("Delete image: $path")
        try {
            val ref = storage.reference.child(path)
            ref.delete().await()

            Logger.tag("ImageStorage").d("Delete image success: $path")
        } catch (e: Throwable) {
            Logger.tag("ImageStorage").e("Delete image failed: $path, code=${(e as? StorageException)?.errorCode}")
            throw e
        }
    }

    suspend fun downloadImage(path: String, localFile: File) {
        Logger.tag("ImageStorage").d("Download image: $path")
        // Creates missing parent directories so getFile has somewhere to write.
        localFile.parentFile?.mkdirs()
        try {
            val ref = storage.reference.child(path)
            ref.getFile(Uri.fromFile(localFile)).await()

            Logger.tag("ImageStorage").d("Download image success: $path, sizeBytes=${localFile.length()}")
        } catch (e: Throwable) {
            Logger.tag("ImageStorage").e("Download image failed: $path, code=${(e as? StorageException)?.errorCode}")
            throw e
        }
    }

    companion object {
        val HASH_PATTERN = Regex("^[a-f0-9]{64}$")

        fun buildImagePath(ownerId: String, imageHash: String, variant: ImageVariant): String {
            when {
                // A blank owner id or hash throws before any path is built.
                ownerId.isBlank() -> {
                    throw IllegalArgumentException("ownerId must not be blank")
                }

                imageHash.isBlank() -> {
                    throw IllegalArgumentException("imageHash must not be blank")
                }

                // A 64-character lowercase hex hash gets its own folder, as in
                // users/u1/images/HASH/thumbnail.webp. Any other hash, including uppercase hex,
                // becomes part of a flat file name, such as users/u1/images/abc_thumb.webp for a
                // thumbnail and users/u1/images/abc.webp otherwise.
                imageHash.matches(HASH_PATTERN) -> {
                    val fileName = if (variant == ImageVariant.THUMBNAIL) "thumbnail.webp" else "image.webp"
                    return "users/$ownerId/images/$imageHash/$fileName"
                }

                else -> {
                    val suffix = if (variant == ImageVariant.THUMBNAIL) "_thumb" else ""
                    return "users/$ownerId/images/$imageHash${suffix}.webp"
                }
            }
        }
    }

}
