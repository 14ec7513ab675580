package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** Room's query flows: the block's result, again each time one of the tables changes. */
object SurfaceDefaults {
    @JvmStatic
    fun <R> createFlow(
        db: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        block: (SupportSQLiteDatabase) -> R
    ): Flow<R> = CoroutinesRoom.createFlow(db, inTransaction, tableNames, Callable { block(db.openHelper.writableDatabase) })
}
