/*
 * Counts rows by a bound hash argument; a missing count from ClipRows.readInt becomes 0, so the
 * result is never null.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/** How many clips, in any state, have the content hash. */
class ContentHashCountQuery(val contentHash: String, val kind: Int) : (SupportSQLiteDatabase) -> Int {
    override fun invoke(db: SupportSQLiteDatabase): Int =
        ClipRows.readInt(db.query("SELECT COUNT(*) FROM clip WHERE contentHash = ?", arrayOf<Any?>(contentHash))) ?: 0
}
