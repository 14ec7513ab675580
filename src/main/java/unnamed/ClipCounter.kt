package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/** The clip DAO's insert adapter: writes a new Clip row, ignoring a conflicting one. */
class ClipCounter(val kind: Int) {
    /** The new row's id, or -1 when no row was written. */
    fun insertAndReturnId(db: SupportSQLiteDatabase, clip: Clip): Long =
        db.insert("Clip", SQLiteDatabase.CONFLICT_IGNORE, ClipRows.values(clip))
}
