/*
 * A database function that selects every row of the clip table and converts the cursor into Clip
 * objects through ClipRows.readAll.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/** Every clip, whatever its state or safe-box flag. */
class AllClipsQuery : (SupportSQLiteDatabase) -> List<Clip> {
    override fun invoke(db: SupportSQLiteDatabase): List<Clip> = ClipRows.readAll(db.query("SELECT * FROM clip"))
}
