/*
 * Permanently deletes trashed clips older than a retention period read from preferences. Each run
 * computes a cutoff time from trash_retention_days and passes it to the clip DAO. A nonpositive
 * setting skips deletion, and errors ask WorkManager to retry.
 */
package com.ralrofen.ship.clipboard.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.ralrofen.ship.clipboard.database.AppDatabase
import java.util.concurrent.TimeUnit
import unnamed.LoggerHolder.logger
import unnamed.PreferenceUtils
import unnamed.appContext

/**
 * Worker to automatically clear items from Trash after a set number of days.
 */
class AutoClearTrashWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // When trash_retention_days was never stored, the period defaults to 30 days.
            val days = PreferenceUtils.getInt(applicationContext, "trash_retention_days", 30)

            // Zero or a negative number of days turns auto-clear off; the run still reports
            // success.
            if (days <= 0) {
                logger.d("AutoClearTrashWorker: Auto clear disabled, stopping worker")
                return Result.success()
            }

            val db = AppDatabase.getInstance(appContext())
            // For example, with 30 days the cutoff is now minus 2,592,000,000 ms, and that
            // timestamp is what the DAO compares against.
            val cutoffTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())

            val deletedCount = db.clipDao().deletePermanentlyIfOlder(cutoffTime)

            logger.d("AutoClearTrashWorker: Permanently deleted $deletedCount items")
            Result.success()
        } catch (e: Exception) {
            logger.w("AutoClearTrashWorker: Error during auto-clear", e)
            Result.retry()
        }
    }
}
