/*
 * Runs over the open database: hands it and the clips to repository.trashSelector.handleMultiple
 * and returns the row count that call gives.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/** Updates the given clips by id with every column; the number of rows updated. */
class ClipUpdateBlock(val repository: ClipRepository, val clips: Array<out Clip>, val kind: Int) :
    (SupportSQLiteDatabase) -> Int {
    override fun invoke(db: SupportSQLiteDatabase): Int = repository.trashSelector.handleMultiple(db, clips)
}
