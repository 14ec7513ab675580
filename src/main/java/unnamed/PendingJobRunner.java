/*
 * Filters pending jobs against the timestamps in the host's StateStore, queues the newer ones and
 * has the owner process its queue. Below API level 30 it returns right after the thread check, so
 * nothing is queued or processed.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;

import java.util.List;

public final class PendingJobRunner implements Runnable {

    public final JobRegistry owner;
    public final List pending;

    public PendingJobRunner(JobRegistry owner, List pending) {
        this.owner = owner;
        this.pending = pending;
    }

    @Override
    public final void run() {
        owner.verifyThread();
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        StateStore store = ((ServiceHost) owner.host).stateStore;
        ServiceHost.ensureReady(store);
        SparseArray timestamps = store.readTimestamps();
        // Jobs already recorded with an equal or newer timestamp are skipped.
        for (PendingJob pendingJob : (List<PendingJob>) pending) {
            int id = pendingJob.id;
            // For example, a stored 100 skips a job stamped 100 and queues one stamped 101; ids
            // missing from timestamps are queued.
            if (timestamps.contains(id) && (Long) timestamps.get(id) >= pendingJob.timestamp) {
                continue;
            }
            owner.pendingQueue().add(pendingJob);
        }
        owner.processQueue();
    }
}
