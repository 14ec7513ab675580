/*
 * Writes folder entries under the user's folders node and reuses the base's user check. A null
 * value deletes, so save, update and delete all go through one write.
 */
package unnamed

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

/**
 * The cloud sync of the keyed items of WidgetSyncTask's other modes (folders: Folder.createKey), each under
 * users/<uid>/folders/<key>, with the same checks as the clips' sync. RoomChangeListener hands folder rows to no
 * sync in this build (WidgetSyncTask's mode 0 only), so nothing calls it yet.
 */
object ItemSyncManager : ImageSyncBase() {
    override fun latestReference(): DatabaseReference? {
        // A blank or missing user id gives no reference, and write then does nothing.
        val uid = currentUserId().takeUnless { it.isBlank() } ?: return null
        return FirebaseDatabase.getInstance().reference.child("users").child(uid).child("folders")
    }

    fun save(item: KeyProvider) = write(item, item)

    fun update(item: KeyProvider) = write(item, item)

    fun delete(item: KeyProvider) = write(item, null)

    private fun write(item: KeyProvider, value: Any?) {
        if (!isUserAvailable()) return
        val uid = currentUserId()
        synchronized(SyncSession) {
            // createKey names the child, and Firebase's setValue(null) removes that child.
            if (SyncSession.isCurrent(uid)) latestReference()?.child(item.createKey())?.setValue(value)
        }
    }
}
