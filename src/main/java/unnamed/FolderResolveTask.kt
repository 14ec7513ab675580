/*
 * Checks whether a folder id still names a Folder row, and falls back to the default folder if it
 * does not.
 */
package unnamed

import com.ralrofen.ship.clipboard.database.AppDatabase
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 1: the folder a shared clip goes to: the given id when that folder exists, else the default folder
 * (-1, the folder a new Clip has).
 */
class FolderResolveTask(val activity: MainActivity, val folderId: Int, completion: Any?, val id: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // -1 and Int.MIN_VALUE, the value for no folder, return -1 without touching the database.
        if (folderId == DEFAULT_FOLDER_ID || folderId == Int.MIN_VALUE) return DEFAULT_FOLDER_ID
        val db = AppDatabase.getInstance(activity.applicationContext)
        // COUNT(*) yields one row even with no match, and use closes the cursor. For example, id 7
        // with no Folder row counts 0 and resolves to -1.
        val exists = db.query("SELECT COUNT(*) FROM Folder WHERE id = ?", arrayOf<Any?>(folderId)).use { cursor ->
            cursor.moveToFirst() && cursor.getInt(0) > 0
        }
        return if (exists) folderId else DEFAULT_FOLDER_ID
    }

    companion object {
        const val DEFAULT_FOLDER_ID = -1
    }
}
