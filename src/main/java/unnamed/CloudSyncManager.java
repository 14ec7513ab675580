/*
 * A process-wide singleton that switches cloud sync on and off: startSync and stopSync turn the
 * periodic SyncScheduler job on and off, while startObserving and stopSync add and remove one
 * child listener on the signed-in user's latest node. The node and its listener are kept together
 * in two fields so the same pair can be detached later; the image methods only log.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Cloud sync of clips (Realtime Database, a stand-in here): turning sync on schedules the
 * periodic sync of the latest clips (SyncLatestWorker writes them to users/<uid>/latest) and
 * listens there for the clips other devices write; turning it off cancels both.
 */
public final class CloudSyncManager {
    public static final CloudSyncManager INSTANCE = new CloudSyncManager();

    private DatabaseReference observed;
    private RemoteClipListener listener;

    private CloudSyncManager() {}

    private static Context context() {
        return AppContextKt.appContext();
    }

    public final void startSync(Object dao, Object dispatcher) {
        SyncScheduler.schedule(context(), true);
    }

    /** Signed in, the user's clips in the cloud are heard and written into the local clip table. */
    public final synchronized void startObserving(Object dao, Object dispatcher) {
        // Any earlier listener is removed first, so repeated calls never leave two listeners
        // writing the same remote clips.
        stopObserving();
        String uid = SignOutHelper.getCurrentUserId();
        // Signed out, the call ends with no listener at all.
        if (uid == null) return;
        observed = FirebaseDatabase.getInstance().getReference().child("users").child(uid).child("latest");
        listener = new RemoteClipListener(uid);
        observed.addChildEventListener(listener);
    }

    /** Images go with their clips in the scheduled sync. */
    public final void startImageSync(Object clipDao, Object dispatcher) {
        LoggerHolder.logger.d("CloudSync: images sync with their clips");
    }

    public final void stopImageSync() {
        LoggerHolder.logger.d("CloudSync: image sync stopped");
    }

    public final synchronized void stopSync() {
        SyncScheduler.schedule(context(), false);
        stopObserving();
    }

    /**
     * Called only from the synchronized methods, which guard observed and listener.
     */
    private void stopObserving() {
        if (observed != null) observed.removeEventListener(listener);
        observed = null;
        listener = null;
    }
}
