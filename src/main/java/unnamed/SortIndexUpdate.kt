package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/** Sets one clip's sortIndex. */
class SortIndexUpdate(val sortIndex: Int, val id: Long) : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(db: SupportSQLiteDatabase) {
        db.execSQL("UPDATE clip SET sortIndex = ? WHERE id = ?", arrayOf<Any?>(sortIndex, id))
    }
}
