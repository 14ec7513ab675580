package unnamed;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Auto backup's periodic work "auto_backup_work", every "auto_backup_interval_hours" hours (24 by
 * default). The worker is AutoBackupWorker; while that class is not in the build nothing is
 * scheduled and a warning is logged.
 */
public final class AutoBackupScheduler {
    public static final String WORK_NAME = "auto_backup_work";
    public static final Set<String> workNames = Collections.singleton(WORK_NAME);

    private AutoBackupScheduler() {}

    @SuppressWarnings("unchecked")
    public static void schedule(Context context) {
        Class<? extends ListenableWorker> worker;
        try {
            worker = (Class<? extends ListenableWorker>) Class.forName("com.ralrofen.ship.clipboard.worker.AutoBackupWorker");
        } catch (ClassNotFoundException e) {
            LoggerHolder.logger.w("AutoBackupWorker is not in the build; auto backup not scheduled", e);
            return;
        }
        int hours = SharedPrefsHelper.getInt2(24, context, "auto_backup_interval_hours");
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(worker, hours, TimeUnit.HOURS).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request);
    }
}
