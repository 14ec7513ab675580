/*
 * The folder list for the tab strip, built lazily once per view model and read again whenever the
 * Folder table changes.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.database.AppDatabase
import kotlinx.coroutines.flow.Flow

/** The folder tabs of the clip flow page: "all" first, then the folders in their order. */
class ClipFlowViewModel(application: Application) : AndroidViewModel(application) {
    val database = AppDatabase.getInstance(application)

    val foldersFlow: Lazy<Flow<List<Folder>>> = lazy {
        // The "all" entry is built once, outside the query, and is put first in every emitted
        // list; -1 is its order value.
        val all = Folder(MessageRepository.ALL_FOLDERS, application.getString(R.string.folder_all), -1)
        SurfaceDefaults.createFlow(database, false, arrayOf("Folder")) { db ->
            val folders = ArrayList<Folder>()
            folders.add(all)
            // Ties in order fall back to id, so folders with equal order keep a stable sequence.
            db.query("SELECT id, name, `order` FROM Folder ORDER BY `order` ASC, id ASC").use { cursor ->
                while (cursor.moveToNext()) {
                    // A NULL name becomes an empty string.
                    folders.add(Folder(cursor.getInt(0), cursor.getString(1) ?: "", cursor.getInt(2)))
                }
            }
            folders
        }
    }

    /** Saves the folders (each folder's order field) through the folder DAO. */
    suspend fun updateFolders(folders: Array<Folder>) {
        RoomSyncHelper.notifyBatch(database.folderDao(), folders, true)
    }
}
