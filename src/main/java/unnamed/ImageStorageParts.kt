/*
 * Holds the small types of the image sync: upload descriptions and results, the image variants, an
 * account check, log calls, and per-key ordering of transfers. ImageTransfers keeps one coroutine
 * Mutex per path, and ImageFetcher builds on it with a key of user id and image hash.
 */
package unnamed

import java.io.File

/** One file to upload to Storage (ImageSyncer builds it, ImageStorage sends it). */
class UploadRequest(val objectPath: String, val file: File, val contentType: String, val metadata: Map<String, String?>)

/** What an upload stored: its Storage path and size. */
class ImageUpload(val path: String, val finalSizeBytes: Long)

/** The image file of a clip, or its thumbnail, in Storage's paths. */
enum class ImageVariant { ORIGINAL, THUMBNAIL }

/**
 * The accounts whose images may still be uploaded: the signed-in user's, while no deletion of it is
 * pending (AccountDeletionGuard). ImageStorage checks it under this object's lock.
 */
object ActiveAccounts {
    fun isActive(uid: String): Boolean = AccountDeletionGuard.isPendingDeletionFor(uid)
}

/** The image sync's log lines: failures, skips and progress, each under the tag set before. */
object TaggedLogger {
    fun logFailure() = Logging.logger.warn("failed")

    fun logSkipped() = Logging.logger.debug("skipped")

    fun logProgress() = Logging.logger.debug("progress")
}

/** Runs one transfer of a Storage path at a time: a second call for the same path waits for the first. */
class ImageTransfers {
    private val locks = HashMap<String, kotlinx.coroutines.sync.Mutex>()

    suspend fun download(path: String, block: suspend () -> Unit) {
        // The map has its own monitor, so racing callers of one path get the same Mutex; once
        // made, a path's Mutex stays in the map.
        val lock = synchronized(locks) { locks.getOrPut(path) { kotlinx.coroutines.sync.Mutex() } }
        // kotlinx Mutex is not reentrant, so a block that calls download for its own path suspends
        // forever.
        lock.lock()
        try {
            block()
        } finally {
            lock.unlock()
        }
    }

    companion object {
        val instance = ImageTransfers()
    }
}

/** Runs one upload of a user's image hash at a time, and gives its result. */
class ImageFetcher {
    /**
     * This is its own ImageTransfers, not ImageTransfers.instance, so fetches are not ordered
     * against downloads made through the shared instance.
     */
    private val transfers = ImageTransfers()

    suspend fun fetch(userId: String, imageHash: String, block: suspend () -> Clip?): Clip? {
        var result: Clip? = null
        // For example, user "u1" and hash "h9" give key "u1/h9"; the same hash under another user
        // runs in parallel.
        transfers.download("$userId/$imageHash") { result = block() }
        return result
    }

    companion object {
        val instance = ImageFetcher()
    }
}
