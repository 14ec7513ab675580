/*
 * Three ways to run database work: a suspending call on Room's executors, a blocking call on the
 * current thread, and a suspending transaction around suspending code; the first two hand the
 * block the writable connection.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.Callable

/**
 * Room's DAO helpers: run a block over the open database, on Room's executors, and inside a
 * transaction when asked.
 */
suspend fun <R> performSuspending(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SupportSQLiteDatabase) -> R
): R = CoroutinesRoom.execute(db, inTransaction, Callable {
    // Room's own transaction (not one on the bare connection), so that its end tells the
    // invalidation tracker and the flows over the changed tables read again.
    if (inTransaction) db.runInTransaction(Callable { block(db.openHelper.writableDatabase) })
    else block(db.openHelper.writableDatabase)
})

fun <R> performBlocking(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SupportSQLiteDatabase) -> R
): R {
    // Room's checks: the first throws on the main thread unless main-thread queries are allowed,
    // the second when a suspending transaction's context has reached a thread that does not hold
    // it.
    db.assertNotMainThread()
    db.assertNotSuspendingTransaction()
    return if (inTransaction) {
        db.runInTransaction(Callable { block(db.openHelper.writableDatabase) })
    } else {
        block(db.openHelper.writableDatabase)
    }
}

suspend fun <R> performInTransactionSuspending(db: RoomDatabase, block: suspend () -> R): R =
    db.withTransaction { block() }

/** Appends count "?" placeholders separated by commas. */
fun appendPlaceholders(count: Int, builder: StringBuilder) {
    // Example: count 3 appends "?,?,?"; 0 or less appends nothing.
    for (i in 0 until count) {
        builder.append("?")
        if (i < count - 1) {
            builder.append(",")
        }
    }
}
