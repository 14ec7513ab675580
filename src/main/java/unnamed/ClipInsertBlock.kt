/*
 * A database function that delegates to the repository's insert adapter, so a conflicting row is
 * skipped and -1 is returned.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/** Inserts one clip; the new row id or -1. */
class ClipInsertBlock(val repository: ClipRepository, val clip: Clip, val kind: Int) :
    (SupportSQLiteDatabase) -> Long {
    override fun invoke(db: SupportSQLiteDatabase): Long = repository.clipCounter.insertAndReturnId(db, clip)
}
