/*
 * Removes expired trash rows for good in a single delete and returns the number of rows deleted.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/** Deletes for good the clips in the trash (state 1) dropped there before the cut-off time. */
class TrashCleanup(val cutoffTime: Long) : (SupportSQLiteDatabase) -> Int {
    /**
     * The comparison is strict, so a clip dropped exactly at cutoffTime stays.
     */
    override fun invoke(db: SupportSQLiteDatabase): Int =
        db.delete("Clip", "state = 1 AND dropRecycleBinTime < ?", arrayOf<Any?>(cutoffTime))
}
