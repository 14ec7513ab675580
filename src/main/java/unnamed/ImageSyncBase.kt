/*
 * Serves as the base of the Firebase sync objects. A subclass names the database node, and the
 * base writes or removes children under it for the signed-in user. It also keeps a map of live
 * child listeners, so each key has at most one. Writes are skipped when the user check fails or
 * the node is null.
 */
package unnamed

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query

/**
 * The cloud sync of one kind of item (ImageSyncManager: clips under users/<uid>/latest): who the user is, whether
 * sync may write for them, the write of a clip under its key, and the listeners it keeps.
 */
abstract class ImageSyncBase {
    /**
     * Each entry keeps the query along with its listener, because removing a listener needs the
     * query it was added to.
     */
    private val listeners = HashMap<ListenerKey, Pair<Query, ChildEventListener>>()

    abstract fun latestReference(): DatabaseReference?

    /** The signed-in user's id, "" signed out. */
    fun currentUserId(): String = SignOutHelper.getCurrentUserId().orEmpty()

    /** A user is signed in whose account is not being deleted, and sync is on (the settings' switch). */
    fun isUserAvailable(): Boolean =
        AccountDeletionGuard.isPendingDeletionFor(currentUserId()) && SyncScheduler.readSetting(appContext())

    /** Writes the clip under its key while the user's session is current. */
    fun writeClip(clip: Clip) {
        if (!isUserAvailable()) return
        val uid = currentUserId()
        // The session check and the write run under one lock on SyncSession, so no other code
        // holding that lock can run between them.
        synchronized(SyncSession) {
            if (SyncSession.isCurrent(uid)) latestReference()?.child(clip.remoteKey())?.setValue(clip)
        }
    }

    /** Removes the clip's entry while the user's session is current. */
    fun removeClip(clip: Clip) {
        if (!isUserAvailable()) return
        val uid = currentUserId()
        synchronized(SyncSession) {
            if (SyncSession.isCurrent(uid)) latestReference()?.child(clip.remoteKey())?.removeValue()
        }
    }

    /** Listens to the query, in place of a listener kept under the same key. */
    @Synchronized
    fun listen(query: Query, listener: ChildEventListener, key: ListenerKey) {
        // The old listener is detached first, so a key never has two listeners firing.
        listeners.remove(key)?.let { (oldQuery, old) -> oldQuery.removeEventListener(old) }
        listeners[key] = query to listener
        query.addChildEventListener(listener)
    }

    /** Stops every listener. */
    @Synchronized
    fun stop() {
        for ((query, listener) in listeners.values) query.removeEventListener(listener)
        listeners.clear()
    }
}
