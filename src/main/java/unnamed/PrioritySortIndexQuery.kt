/*
 * Reads, on invoke, the smallest sortIndex of the clip rows with the given folderId and priority.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/** The lowest sortIndex among a folder's clips of one priority, or null when there is none. */
class PrioritySortIndexQuery(val folderId: Int, val priority: Int) : (SupportSQLiteDatabase) -> Int? {
    /**
     * The arguments bind to the placeholders in order: folderId, then priority.
     */
    override fun invoke(db: SupportSQLiteDatabase): Int? = ClipRows.readInt(
        db.query("SELECT MIN(sortIndex) FROM clip WHERE folderId = ? AND priority = ?", arrayOf<Any?>(folderId, priority))
    )
}
