/*
 * Listens to the children of a cloud database node. Each child that is added or changed is read as
 * a Clip and written locally in a coroutine on AppScope: additions go through keyedSync and
 * changes through keyedUpdate, both keyed on the uid and both notifying Clip.roomListener.
 */
package unnamed

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.ralrofen.ship.clipboard.database.AppDatabase
import kotlinx.coroutines.launch

/**
 * Hears the signed-in user's clips in the cloud (users/<uid>/latest), as another device writes them, and writes
 * each added or changed one into the local clip table through KeyedSyncCoroutine's account-deletion guard.
 */
class RemoteClipListener(val uid: String) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) = write(snapshot, false)

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) = write(snapshot, true)

    private fun write(snapshot: DataSnapshot, changed: Boolean) {
        // getValue gives null when the snapshot holds no data, and such a child is skipped.
        val clip = snapshot.getValue(Clip::class.java) ?: return
        val repository = AppDatabase.getInstance(appContext()).clipDao()
        // The database write runs in a launched coroutine, so the listener callback returns
        // without waiting for it.
        AppScope.launch {
            if (changed) keyedUpdate(uid, clip, repository, Clip.roomListener)
            else keyedSync(uid, clip, repository, Clip.roomListener)
        }
    }
}
