/*
 * Binds the hash first and then each state in list order, so the SQL needs the hash placeholder
 * first and one more per state; states [0, 1] bind as [hash, 0, 1].
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/** Runs the given clip query, binding the content hash and then each state. */
class HashQuery(val sql: String, val contentHash: String, val states: List<Int>, val kind: Int) :
    (SupportSQLiteDatabase) -> List<Clip> {
    override fun invoke(db: SupportSQLiteDatabase): List<Clip> {
        val args = ArrayList<Any?>()
        args.add(contentHash)
        args.addAll(states)
        return ClipRows.readAll(db.query(sql, args.toTypedArray()))
    }
}
