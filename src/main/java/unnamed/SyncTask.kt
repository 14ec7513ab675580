package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/** 15: writes the folder as a new row of the Folder table (its id generated); the new row id. */
class SyncTask(val kind: Int, val holder: RoomSyncHelper, val folder: Folder) : (SupportSQLiteDatabase) -> Long {
    override fun invoke(db: SupportSQLiteDatabase): Long {
        val statement = db.compileStatement("INSERT INTO Folder (name, `order`) VALUES (?, ?)")
        statement.bindString(1, folder.name)
        statement.bindLong(2, folder.order.toLong())
        return statement.executeInsert()
    }
}

/** The folder rows of one write: 0 deletes them, 1 updates their name and order; the rows changed. */
class SyncRunnable(val holder: RoomSyncHelper, val folders: Array<Folder>, val mode: Int) : (SupportSQLiteDatabase) -> Int {
    override fun invoke(db: SupportSQLiteDatabase): Int {
        var count = 0
        for (folder in folders) {
            count += if (mode == 0) {
                db.delete("Folder", "id = ?", arrayOf(folder.id))
            } else {
                val statement = db.compileStatement("UPDATE Folder SET name = ?, `order` = ? WHERE id = ?")
                statement.bindString(1, folder.name)
                statement.bindLong(2, folder.order.toLong())
                statement.bindLong(3, folder.id.toLong())
                statement.executeUpdateDelete()
            }
        }
        return count
    }
}
