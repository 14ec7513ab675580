/*
 * Reads the clip table's rows whose id is matchId, passing the id as a bound query argument, and
 * maps them through ClipRows.readAll, which also closes the cursor.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/** The clip whose id is matchId, as a list (empty when there is none). */
class ClipListQuery(val priority: Boolean, val matchId: Long) : (SupportSQLiteDatabase) -> List<Clip> {
    override fun invoke(db: SupportSQLiteDatabase): List<Clip> =
        ClipRows.readAll(db.query("SELECT * FROM clip WHERE id = ?", arrayOf<Any?>(matchId)))
}
