package unnamed

import androidx.room.util.performSuspending
import com.ralrofen.ship.clipboard.database.AppDatabase

/**
 * Writes [state] through the DAO inside a write transaction.
 */
suspend fun SettingsRepo.runSettingsTask(state: ClipState) {
    val settingsDao = dao
    // Not read-only and inside a transaction; the last argument picks the DAO operation, 1 here
    // and 2 in runSettingsUpdate.
    performSuspending(settingsDao.db, false, true, SettingsDaoAction(settingsDao, arrayOf(state), 1))
}

/**
 * Runs the task for [state] inside a transaction of the app database.
 */
suspend fun SettingsRepo.runDatabaseTask(state: ClipState) {
    val appDatabase: AppDatabase = database.value
    val task = StateTransactionTask(this, state, null, 4)
    TransactionRunner.runInTransaction(TransactionBlock(appDatabase, task, null, 8), appDatabase)
}

/**
 * Writes [state] through the DAO's second operation inside a write transaction.
 */
suspend fun SettingsRepo.runSettingsUpdate(state: ClipState) {
    val settingsDao = dao
    performSuspending(settingsDao.db, false, true, SettingsDaoAction(settingsDao, arrayOf(state), 2))
}
