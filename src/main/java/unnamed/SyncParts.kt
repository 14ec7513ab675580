package unnamed

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A clip as the cloud holds it, with the fields around it (ImageSyncManager.applyImageFields reads both). */
typealias EventData = DataSnapshot

/** The scope a sync listener hands its clips on in. */
typealias SyncContext = CoroutineScope

/** Told of each clip a sync listener hears. */
fun interface ClipChangeListener {
    fun onClipChanged(clip: Clip)
}

/** Which listener of a sync manager: its path and the child it orders by. */
data class ListenerKey(val path: String, val orderBy: String)

/** Image hashes as the sync keeps them: 64 lowercase hex characters (SHA-256). */
object HashValidator {
    fun isValidHash(hash: String): Boolean = ImageStorage.HASH_PATTERN.matches(hash)
}

/** The sync's session: the user it writes for is the one signed in now. Writes check it under its lock. */
object SyncSession {
    fun isCurrent(uid: String): Boolean = uid.isNotBlank() && uid == SignOutHelper.getCurrentUserId()
}

/** The keys a clip is kept under in the cloud. */
object ClipKeys {
    /** The key ProtoUtils.find looks a clip match up by (ActionDispatcher case 10). */
    const val LOOKUP = "clip_lookup"

    /** The key the clip was kept under before its image hash was known: its legacy image identity, if any. */
    fun previousKey(clip: Clip): String? = clip.legacyImageIdentity.takeIf { clip.hasLegacyImageIdentity && it.isNotEmpty() }
}

/**
 * Hears the clips under a synced path while [uid]'s session is current; each one with its image fields filled in
 * (ImageSyncManager.applyImageFields) goes to [callback] in [context].
 */
class SyncEventListener(
    val uid: String,
    val context: SyncContext,
    val callback: ClipChangeListener,
    val kind: Int,
) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) = hand(snapshot)

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) = hand(snapshot)

    private fun hand(snapshot: DataSnapshot) {
        if (!SyncSession.isCurrent(uid)) return
        val clip = snapshot.getValue(Clip::class.java) ?: return
        val filled = ImageSyncManager.applyImageFields(clip, snapshot) ?: return
        context.launch { callback.onClipChanged(filled) }
    }
}

/**
 * Moves a clip's timestamp in the cloud forward to [timestamp] (never back), for [uid]'s session only; a clip no
 * longer in the cloud is left out.
 */
class ClipTransactionHandler(
    val uid: String,
    val notify: Boolean,
    val timestamp: Long,
    val clip: Clip,
) : Transaction.Handler {
    override fun doTransaction(currentData: MutableData): Transaction.Result {
        if (!SyncSession.isCurrent(uid)) return Transaction.abort()
        if (currentData.getValue() == null) return Transaction.success(currentData)
        val current = currentData.child("timestamp").getValue(Long::class.java)
        if (current != null && current >= timestamp) return Transaction.abort()
        currentData.child("timestamp").setValue(timestamp)
        return Transaction.success(currentData)
    }

    override fun onComplete(error: DatabaseException?, committed: Boolean, currentData: DataSnapshot?) {
        if (notify && committed) Logging.logger.tag("CloudSync").debug("timestamp of ${clip.remoteKey()} is $timestamp")
    }
}

/**
 * Uploads an image clip's files to Storage for [uid] (ImageSyncer), then writes the clip, with its Storage paths,
 * under its key.
 */
class ImageUploadTask(
    val source: String,
    val clip: Clip,
    val uid: String,
    val isNew: Boolean,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val syncer = ImageSyncManager.helper.value
        val uploaded = try {
            syncer.uploadLocalImage(syncer.resolveImagePaths(clip, uid))
        } catch (e: Exception) {
            Logging.logger.tag("ImageSync").warn("upload of $source failed: $e")
            null
        } ?: return
        ImageSyncManager.writeClip(uploaded)
    }
}
