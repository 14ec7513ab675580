/*
 * Keeps a clip's image and thumbnail in step between remote ImageStorage and the local
 * BackupDirectory cache for one user. deleteImages, both download methods and fetchImage first
 * pass the clip through resolveImagePaths. They then return early when the clip is not an image or
 * has no hash. Downloads fetch only files the cache lacks as valid, and fetchImage passes
 * uploadLocalImage to ImageFetcher as a callback.
 */
package unnamed

class ImageSyncer(val storage: ImageStorage, val imageCache: BackupDirectory) {
    suspend fun deleteImages(clip: Clip, userId: String) {
        val deleteClip = resolveImagePaths(clip, userId)
        if (!deleteClip.isImage() || deleteClip.getImageHash().isEmpty()) return
        val paths = listOf(deleteClip.getImagePath(), deleteClip.getThumbnailPath())
            .filter { it.isNotEmpty() }
        for (path in paths) {
            try {
                storage.deleteImage(path)
            } catch (error: Throwable) {
                Logger2.tree.tag("ImageSync")
                deleteClip.getImageHash()
                TaggedLogger.logFailure()
            }
        }
    }

    suspend fun downloadImage(clip: Clip, userId: String): Clip {
        val downloadClip = resolveImagePaths(clip, userId)
        if (!downloadClip.isImage() || downloadClip.getImageHash().isEmpty()) return downloadClip
        val outputFile = imageCache.imageFile(downloadClip.getImageHash())
        // The network is skipped when the cached original already passes isValidImage; the
        // transfer is keyed by the remote path.
        if (!imageCache.isValidImage(downloadClip.getImageHash())) {
            val imagePath = downloadClip.getImagePath()
            ImageTransfers.instance.download(imagePath) { storage.downloadImage(imagePath, outputFile) }
        }
        return downloadClip
    }

    suspend fun downloadThumbnail(clip: Clip, userId: String): Clip {
        val downloadClip = resolveImagePaths(clip, userId)
        if (!downloadClip.isImage() || downloadClip.getImageHash().isEmpty()) return downloadClip
        val outputFile = imageCache.thumbnailFile(downloadClip.getImageHash())
        if (!BackupDirectory.isValidFile(imageCache.thumbnailFile(downloadClip.getImageHash()))) {
            val thumbnailPath = downloadClip.getThumbnailPath()
            ImageTransfers.instance.download(thumbnailPath) { storage.downloadImage(thumbnailPath, outputFile) }
        }
        return downloadClip
    }

    suspend fun fetchImage(clip: Clip, userId: String): Clip? {
        val fetchClip = resolveImagePaths(clip, userId)
        if (!fetchClip.isImage() || fetchClip.getImageHash().isEmpty()) {
            Logger2.tree.tag("ImageSync")
            fetchClip.isImage()
            fetchClip.getImageHash()
            TaggedLogger.logSkipped()
            return fetchClip
        }
        return ImageFetcher.instance.fetch(userId, fetchClip.getImageHash()) { uploadLocalImage(fetchClip) }
    }

    suspend fun uploadLocalImage(clip: Clip): Clip? {
        val imageFile = imageCache.imageFile(clip.getImageHash())
        val thumbnailFile = imageCache.thumbnailFile(clip.getImageHash())
        Logger2.tree.tag("ImageSync")
        clip.getImageHash()
        imageFile.isFile()
        imageFile.length()
        thumbnailFile.isFile()
        thumbnailFile.length()
        clip.getImagePath()
        clip.getThumbnailPath()
        TaggedLogger.logProgress()
        // Both local files must be valid before any upload starts; otherwise Preconditions4.fail
        // is called and null is returned, so storage never receives only one of the pair.
        if (!imageCache.isValidImage(clip.getImageHash())) {
            Preconditions4.fail("Local image is missing or invalid: " + clip.getImageHash())
            return null
        }
        if (!BackupDirectory.isValidFile(imageCache.thumbnailFile(clip.getImageHash()))) {
            Preconditions4.fail("Local image thumbnail is missing or invalid: " + clip.getImageHash())
            return null
        }
        val metadata = mapOf<String, String?>("imageHash" to clip.getImageHash(), "width" to clip.getImageWidth().toString(), "height" to clip.getImageHeight().toString())
        Logger2.tree.tag("ImageSync")
        clip.getImageHash()
        TaggedLogger.logProgress()
        // The original keeps the clip's MIME type, or image/webp when it is empty. The thumbnail
        // is always sent as image/webp, with a variant=thumbnail entry added to the shared
        // metadata.
        storage.uploadImage(UploadRequest(objectPath = clip.getImagePath(), file = imageFile, contentType = clip.getImageMimeType().ifEmpty { "image/webp" }, metadata = metadata))
        Logger2.tree.tag("ImageSync")
        clip.getImageHash()
        TaggedLogger.logProgress()
        Logger2.tree.tag("ImageSync")
        clip.getImageHash()
        TaggedLogger.logProgress()
        storage.uploadImage(UploadRequest(objectPath = clip.getThumbnailPath(), file = thumbnailFile, contentType = "image/webp", metadata = mapOf("variant" to "thumbnail") + metadata))
        Logger2.tree.tag("ImageSync")
        clip.getImageHash()
        TaggedLogger.logProgress()
        return clip
    }

    fun resolveImagePaths(clip: Clip, userId: String): Clip {
        if (!clip.isImage()) return clip
        // The image hash wins, and the content hash is used only when it is empty; with neither,
        // the clip is returned untouched.
        val contentHash = clip.getImageHash().ifEmpty { clip.getContentHash() }
        if (contentHash.isEmpty()) return clip
        val imagePrefix = "users/" + userId + "/images/"
        // A stored path is kept only if it already lies under users/<userId>/images/; anything
        // else, including an empty path, is rebuilt from the hash. For example, user u1 with
        // stored path other/x.webp gets a freshly built ORIGINAL path.
        val imagePath = clip.getImagePath().takeIf { it.startsWith(imagePrefix) }.orEmpty().ifEmpty { ImageStorage.buildImagePath(userId, contentHash, ImageVariant.ORIGINAL) }
        val thumbnailPath = clip.getThumbnailPath().takeIf { it.startsWith(imagePrefix) }.orEmpty().ifEmpty { ImageStorage.buildImagePath(userId, contentHash, ImageVariant.THUMBNAIL) }
        // The resolved hash fills both hash arguments and the two resolved paths follow; the last
        // argument is a fixed bit mask.
        return Clip.copy(clip, "", "", 0L, 0, "", 0, contentHash, contentHash, imagePath, thumbnailPath, 0L, 0x2000000 or 0x800 or 0x100 or 0x80 or 0x20 or 0x10 or 8 or 4 or 2)
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
