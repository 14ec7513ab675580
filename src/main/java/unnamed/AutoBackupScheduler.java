/*
 * schedule reads the interval and enqueues one unique periodic request under WORK_NAME. workNames
 * holds that same name as an immutable one-element set.
 */
package unnamed;

import android.content.Context;

import com.ralrofen.ship.clipboard.worker.AutoBackupWorker;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Auto backup's periodic work "auto_backup_work", every "auto_backup_interval_hours" hours (24 by
 * default), run by AutoBackupWorker.
 */
public final class AutoBackupScheduler {
    public static final String WORK_NAME = "auto_backup_work";
    public static final Set<String> workNames = Collections.singleton(WORK_NAME);

    private AutoBackupScheduler() {}

    public static void schedule(Context context) {
        // The interval is read on every call, so a changed value takes effect the next time
        // schedule runs.
        int hours = SharedPrefsHelper.getInt2(24, context, "auto_backup_interval_hours");
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(AutoBackupWorker.class, hours, TimeUnit.HOURS).build();
        // UPDATE replaces the request of an existing job with this name instead of adding a second
        // job, so repeated calls still leave exactly one job.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request);
    }
}
