/*
 * Looks up one folder name on the IO dispatcher, then sets it on the info sheet back in the
 * caller's context.
 */
package unnamed

import com.ralrofen.ship.clipboard.database.AppDatabase
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** kind 7 (one of the lambdas merged under the name SuspendBlock): fills the info sheet's folder row with the name of the clip's folder (kept as is when the folder is gone). */
class ClipFolderNameBlock(
    private val views: ClipInfoViews,
    private val activity: ClipActivity,
    private val clip: Clip,
    continuation: Any?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = withContext(Dispatchers.IO) {
            val db = AppDatabase.getInstance(activity.applicationContext)
            // use closes the cursor whether or not a row is found; with no row the result is null.
            db.query("SELECT name FROM Folder WHERE id = ?", arrayOf<Any?>(clip.folderId)).use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        }
        // A missing or empty name leaves the row's text untouched.
        if (!name.isNullOrEmpty()) views.folderValue.text = name
    }
}
