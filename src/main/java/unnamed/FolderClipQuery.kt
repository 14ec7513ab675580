/*
 * A query function for one folder id. Kind 0 reads MIN(sortIndex) through ClipRows.readInt, and
 * any other kind reads the full rows whose state is 0 through ClipRows.readAll. The result is cast
 * to R unchecked, so the caller's R must match the kind, or a ClassCastException appears where the
 * value is used.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Reads a folder's clips: kind 0 the lowest sortIndex in the folder (null when it has none),
 * kind 1 the folder's clips that are not in the trash.
 */
class FolderClipQuery<R>(val folderId: Int, val kind: Int) : (SupportSQLiteDatabase) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(db: SupportSQLiteDatabase): R {
        val args = arrayOf<Any?>(folderId)
        return if (kind == 0) {
            ClipRows.readInt(db.query("SELECT MIN(sortIndex) FROM clip WHERE folderId = ?", args)) as R
        } else {
            ClipRows.readAll(db.query("SELECT * FROM clip WHERE folderId = ? AND state = 0", args)) as R
        }
    }
}
