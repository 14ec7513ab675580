package unnamed;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.ralrofen.ship.clipboard.sync.SyncLatestWorker;

import java.util.concurrent.TimeUnit;

/**
 * The cloud-sync schedule: while "sync_with_cloud" is on, the latest clips are synced by the
 * unique periodic work "sync_latest_clips"; when it is off, that work is cancelled.
 */
public final class SyncScheduler {
    public static final String WORK_NAME = "sync_latest_clips";

    private SyncScheduler() {}

    /** The stored cloud-sync setting; off unless turned on. */
    public static boolean readSetting(Context context) {
        return PreferenceUtils.getBoolean(context, "sync_with_cloud", false, 0);
    }

    public static void schedule(Context context, boolean enabled) {
        WorkManager workManager = WorkManager.getInstance(context);
        if (enabled) {
            PeriodicWorkRequest request =
                    new PeriodicWorkRequest.Builder(SyncLatestWorker.class, 15L, TimeUnit.MINUTES).build();
            workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
        } else {
            workManager.cancelUniqueWork(WORK_NAME);
        }
    }
}
