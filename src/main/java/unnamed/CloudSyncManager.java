package unnamed;

import android.content.Context;

import com.ralrofen.ship.clipboard.ClipApplication;

/**
 * Cloud sync of clips (Realtime Database, a stand-in here): turning sync on schedules the
 * periodic sync of the latest clips, turning it off cancels it.
 */
public final class CloudSyncManager {
    public static final CloudSyncManager INSTANCE = new CloudSyncManager();

    private CloudSyncManager() {}

    private static Context context() {
        return AppContextKt.appContext();
    }

    public final void startSync(Object dao, Object dispatcher) {
        SyncScheduler.schedule(context(), true);
    }

    /** Remote changes reach the clips through the scheduled sync; nothing more is observed here. */
    public final void startObserving(Object dao, Object dispatcher) {
        LoggerHolder.logger.d("CloudSync: observing through the scheduled sync");
    }

    /** Images go with their clips in the scheduled sync. */
    public final void startImageSync(Object clipDao, Object dispatcher) {
        LoggerHolder.logger.d("CloudSync: images sync with their clips");
    }

    public final void stopImageSync() {
        LoggerHolder.logger.d("CloudSync: image sync stopped");
    }

    public final void stopSync() {
        SyncScheduler.schedule(context(), false);
    }
}
