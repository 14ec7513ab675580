/*
 * Keeps clips in step with a per-user Realtime Database node, users/<uid>/latest, and with image
 * storage. applyImageFields normalises a clip read from a snapshot. save, update, delete and
 * syncImage write or remove entries and launch image upload or deletion on AppScope. Writes to the
 * node are wrapped in synchronized(SyncSession), and SyncSession.isCurrent(uid) is checked again
 * inside the lock. ImageSyncer is built lazily on first use.
 */
package unnamed

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ImageSyncManager : ImageSyncBase() {

    internal val helper: Lazy<ImageSyncer> = lazy { ImageSyncer(ImageStorage(), BackupDirectory(appContext())) }

    /**
     * Returns null when the clip has neither image type nor content, when an image has no
     * imageHash, contentHash or legacy identity, or when the content hash is still empty after
     * refreshing.
     */
    fun applyImageFields(clip: Clip, data: EventData): Clip? {
        val hashFromImageId = data.child("imageId").getValue(String::class.java) as String? ?: ""
        if (clip.imageHash.isEmpty() && hashFromImageId.isNotEmpty()) {
            clip.imageHash = hashFromImageId
        }
        val payloadType = data.child("payloadType").getValue(Int::class.java) as Int?
        val fields = listOf("imageId", "imageHash", "imagePath", "imageStorageKey", "imageThumbnailStorageKey", "thumbnailPath", "imageMimeType", "imageWidth", "imageHeight")
        val anyImageField = (fields.isNotEmpty() && fields.any(data::hasChild))
        // A payloadType of 1 forces image and 0 rules it out. A missing or other value falls back
        // to whether any image-related child exists.
        val imageSignal = when (payloadType) {
            1 -> true
            0 -> false
            else -> anyImageField
        }
        val hasContentType = data.hasChild("contentType")
        val contentHasImageHash = (clip.content.startsWith("image:")) && HashValidator.isValidHash(clip.content.removePrefix("image:"))
        val hasImageHash = HashValidator.isValidHash(clip.imageHash)
        // Promotes the clip to image only when the snapshot has no explicit contentType and a
        // valid hash exists, either as "image:<hash>" content or in imageHash.
        if (!hasContentType && clip.contentType != "image" && imageSignal && (contentHasImageHash || hasImageHash)) {
            clip.contentType = "image"
        }
        if ((clip.isImage()) && clip.content.isEmpty() && clip.imageHash.isNotEmpty()) {
            clip.content = "image:" + clip.imageHash
        }
        // createTime falls back to timestamp when the snapshot lacks it or it is not positive.
        if (!data.hasChild("createTime") || clip.createTime <= 0L) {
            clip.createTime = clip.timestamp
        }
        val hasContent = clip.isImage() || clip.content.isNotEmpty()
        val hasRef = !clip.isImage() || (clip.imageHash.isNotEmpty() || !clip.contentHash.isEmpty() || clip.hasLegacyImageIdentity)
        if (!hasContent || !hasRef) return null
        // Images are always re-hashed, while other clips are re-hashed only when the hash is
        // missing.
        if (clip.isImage() || clip.contentHash.isEmpty()) {
            clip.refreshContentHash()
        }
        return if (clip.contentHash.isNotEmpty()) clip else null
    }

    override fun latestReference(): DatabaseReference? {
        val uid = currentUserId().takeUnless { it.isBlank() } ?: return null
        return FirebaseDatabase.getInstance().reference.child("users").child(uid).child("latest")
    }

    suspend fun uploadWithRetry(clip: Clip): Clip? {
        if (!clip.isImage()) return clip
        if (currentUserId().isBlank()) {
            Logger2.tree.tag("ImageSync")
            clip.imageHash.ifEmpty { clip.contentHash }
            MultiWrapper.logDebug()
            return null
        }
        // Makes up to three attempts, waiting 1 s after the first failure and 2 s after the
        // second, with no wait after the third. The first success returns downloadThumbnail's
        // result straight out of the function through a non-local return.
        repeat(3) { attempt ->
            runCatching {
                return helper.value.downloadThumbnail(clip, currentUserId())
            }.exceptionOrNull()?.let {
                Logger2.tree.tag("ImageSync")
                clip.imageHash
                MultiWrapper.logDebug()
            }
            if (attempt + 1 < 3) delay(1000L * (attempt + 1))
        }
        return null
    }

    /**
     * Does nothing without a user or a reference. The listener key is built from the reference
     * path plus "timestamp".
     */
    fun startListening(callback: ClipChangeListener, context: SyncContext) {
        if (isUserAvailable()) {
            val uid = currentUserId()
            val listener = SyncEventListener(uid, context, callback, 5)
            val query = latestReference()?.orderByChild("timestamp")
            if (query != null) {
                listen(query, listener, ListenerKey(query.ref.toString(), "timestamp"))
                return
            }
        }
    }

    fun updateTimestamp(uid: String, data: EventData, clip: Clip, notify: Boolean) {
        // The session is checked once before and once inside the lock, so a transaction starts
        // only for the user who is still current. A missing timestamp or reference does nothing.
        if (SyncSession.isCurrent(uid)) {
            val timestamp = data.child("timestamp").getValue(Long::class.java) as Long?
            if (timestamp != null) {
                val ref = latestReference()
                if (ref != null) {
                    val clipRef = ref.child(clip.remoteKey())
                    synchronized(SyncSession) {
                        if (SyncSession.isCurrent(uid)) {
                            clipRef.runTransaction(ClipTransactionHandler(uid, notify, timestamp, clip), false)
                        }
                    }
                    return
                }
            }
        }
    }

    fun syncClip(clip: Clip) {
        writeClip(clip)
        if (clip.isImage()) {
            var imageHash = clip.imageHash
            if (imageHash.isEmpty()) {
                imageHash = clip.contentHash
            }
            if (imageHash.isNotEmpty()) {
                // When the clip's key has changed, the entry under its former key is deleted
                // before the image task is launched.
                val previousKey = ClipKeys.previousKey(clip)
                // Remove the entry stored under the clip's former key
                if (previousKey != null && previousKey != clip.remoteKey() && isUserAvailable()) {
                    val uid = currentUserId()
                    synchronized(SyncSession) {
                        if (SyncSession.isCurrent(uid)) {
                            latestReference()?.child(previousKey)?.setValue(null)
                        }
                    }
                }
                AppScope.launch(block = ClipImageTask(imageHash, clip, null, 0))
                return
            }
        }
    }

    // Fire-and-forget launch
    fun uploadLocal(clip: Clip, isNew: Boolean) {
        if (!isUserAvailable()) {
            Logger2.tree.tag("ImageSync")
            clip.imageHash.ifEmpty { clip.contentHash }
            MultiWrapper.logDebug()
            return
        }
        val uid = currentUserId()
        if (uid.isBlank()) {
            Logger2.tree.tag("ImageSync")
            clip.imageHash.ifEmpty { clip.contentHash }
            MultiWrapper.logDebug()
            return
        }
        // Prefers imageHash and falls back to contentHash. The upload runs asynchronously, so this
        // method returns before it finishes.
        val source = if (clip.imageHash.isEmpty()) clip.contentHash else clip.imageHash
        Logger2.tree.tag("ImageSync")
        MultiWrapper.logDebug()
        AppScope.launch(block = ImageUploadTask(source, clip, uid, isNew, null))
    }

    /** A new or changed clip (WidgetSyncTask): written under its key; an image's thumbnail is fetched when missing. */
    fun save(clip: Clip) {
        if (isUserAvailable()) syncClip(clip)
    }

    /** An edited clip: written again under its key. */
    fun update(clip: Clip) = writeClip(clip)

    /** A deleted clip: its entry removed, and an image's files removed from Storage. */
    fun delete(clip: Clip) {
        if (!isUserAvailable()) return
        removeClip(clip)
        val uid = currentUserId()
        // Storage deletion runs on AppScope after removeClip has been called, using the uid read
        // beforehand.
        if (clip.isImage()) AppScope.launch { helper.value.deleteImages(clip, uid) }
    }

    /** An image clip not yet synced: its files uploaded, then the clip written. */
    fun syncImage(clip: Clip, isNew: Boolean) = uploadLocal(clip, isNew)
}
