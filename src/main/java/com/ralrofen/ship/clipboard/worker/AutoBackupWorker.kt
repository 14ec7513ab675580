/*
 * Runs one automatic backup on each execution of the worker. It first checks
 * ClipSettings.isFloatingWindowEnabled() and then the stored auto_backup_enabled flag. It resolves
 * the export URI through BackupUtils and writes the backup with SettingsDataModel.exportBackup. On
 * success it records the current time as last_export_time. Every early exit, whether the checks
 * fail or no URI is found, returns success; only a blank export result or an exception returns
 * failure.
 */
package com.ralrofen.ship.clipboard.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import unnamed.ClipSettings
import unnamed.BackupUtils
import unnamed.SettingsDataModel
import unnamed.LoggerHolder.logger
import unnamed.PreferenceUtils

class AutoBackupWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // When this check fails, auto_backup_enabled is also written as false, so the flag in
            // preferences agrees with the setting for later runs that read it.
            if (!ClipSettings.isFloatingWindowEnabled()) {
                logger.d("AutoBackupWorker: backup feature is disabled, stopping worker")
                PreferenceUtils.putValue(
                    applicationContext,
                    "auto_backup_enabled",
                    false, null, 24
                )
                return Result.success()
            }
            // The flag defaults to false, so a device that never stored it skips the backup
            // without error.
            if (!PreferenceUtils.getBoolean(applicationContext, "auto_backup_enabled", false, 8)) {
                return Result.success()
            }

            val uri = BackupUtils.getBackupExportUri(applicationContext)
            // A missing export location counts as nothing to do, not as a failed run.
            if (uri == null) {
                logger.d("AutoBackupWorker: URI not found")
                return Result.success()
            }

            val fileName = SettingsDataModel.exportBackup(applicationContext, uri)
            // A blank file name is how a failed export shows up here; last_export_time is left
            // untouched, so it only ever records successful exports.
            if (fileName.isBlank()) {
                logger.d("AutoBackupWorker: Backup failed")
                Result.failure()
            } else {
                PreferenceUtils.putValue(
                    applicationContext,
                    "last_export_time",
                    System.currentTimeMillis(), null, 24
                )
                logger.d("AutoBackupWorker: Automatic backup completed successfully")
                Result.success()
            }
        } catch (e: Exception) {
            logger.w("AutoBackupWorker: Error during automatic backup", e)
            Result.failure()
        }
    }
}
