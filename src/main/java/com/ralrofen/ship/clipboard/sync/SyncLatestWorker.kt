/*
 * A WorkManager job that, for a signed-in user, pushes the newest local clips, up to the count in
 * ClipValues.latestNumber, through ImageSyncManager.
 */
package com.ralrofen.ship.clipboard.sync

import android.content.Context

import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.ralrofen.ship.clipboard.ClipApplication
import com.ralrofen.ship.clipboard.database.AppDatabase
import unnamed.ImageSyncManager

class SyncLatestWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        val auth = FirebaseAuth.getInstance()
        // The uid only gates the run, so a signed-out user fails before the database is read.
        val uid = auth.currentUser?.uid ?: return Result.failure()
        val dao = AppDatabase.getInstance(ClipApplication.instance).clipDao()

        ClipValues.latestNumber.value.toInt().let { number ->
            // Newest clips that are neither deleted nor in the safe box
            val clips = dao.getLatestClips(number)

            // No clips also yields failure, so the result alone cannot tell this apart from
            // signed-out.
            if (clips.isEmpty()) return Result.failure()
            Logger.d(clips)

            // Each clip under its key, as the clip listener writes it (WidgetSyncTask.onUpdated).
            for (clip in clips) if (clip.isImage()) ImageSyncManager.syncImage(clip, false) else ImageSyncManager.update(clip)

            // Success does not depend on what the sync calls returned.
            return Result.success()
        }
    }
}
