/*
 * Selects every clip row with the folder id, whatever its state, and maps the rows through
 * ClipRows.readAll.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/** Every clip in a folder. */
class FolderQuery(val folderId: Int, val kind: Int) : (SupportSQLiteDatabase) -> List<Clip> {
    override fun invoke(db: SupportSQLiteDatabase): List<Clip> =
        ClipRows.readAll(db.query("SELECT * FROM clip WHERE folderId = ?", arrayOf<Any?>(folderId)))
}
