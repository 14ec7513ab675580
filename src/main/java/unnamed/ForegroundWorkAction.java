/*
 * Zero-argument action whose invoke picks one of four jobs by kind and casts the four object
 * fields back to that job's input types. Kinds 0 and 2 launch a coroutine block in the given
 * scope. Kind 1 refreshes a size state when its width or height has changed. Any other kind moves
 * a work spec that is still running into a foreground service and posts its notification. Kinds 0
 * to 2 return Unit.INSTANCE and the last kind returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.UUID;

public final class ForegroundWorkAction implements Producer {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ForegroundWorkAction(Object first, Object second, Object third, Context fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Unlike the first constructor, this one stores its third argument in fourth and its fourth in
     * third, so call sites must match the casts in invoke.
     */
    public ForegroundWorkAction(Object first, Object second, Object fourth, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.first;
                Folder folder = (Folder) this.second;
                Context context = (Context) this.fourth;
                ClipFlowViewModel viewModel = (ClipFlowViewModel) this.third;

                CoroutineBuilders.launch(scope, null, null, new CoroutineBlock(folder, context, viewModel, null, 16), 3);
                return Unit.INSTANCE;
            case 1:
                Float width = (Float) this.first;
                SizeState sizeState = (SizeState) this.second;
                Float height = (Float) this.fourth;
                ComputeScope computeScope = (ComputeScope) this.third;

                // Float.equals compares values, so a new job is made only when the width or height
                // differs. For example, with stored values 10.0 and 20.0, a call with 10.0 and
                // 25.0 recomputes. A first call against null stored sizes also always recomputes.
                if (width.equals(sizeState.width) && height.equals(sizeState.height)) {
                } else {
                    sizeState.width = width;
                    sizeState.height = height;
                    // The job field is replaced with a new ComputeJob on the default dispatch for
                    // the new sizes. The flag is then raised, pending is cleared and dirty is set.
                    sizeState.job = new ComputeJob(computeScope, Dispatch.DEFAULT, width, height, null);

                    sizeState.state.flag.setValue(Boolean.TRUE);
                    sizeState.pending = false;
                    sizeState.dirty = true;
                }

                return Unit.INSTANCE;
            case 2:
                CoroutineScope scope1 = (CoroutineScope) this.first;
                Holder holder = (Holder) this.second;
                Snapshot snapshot = (Snapshot) this.third;
                Context context1 = (Context) this.fourth;

                CoroutineBuilders.launch(scope1, null, null, new SnapshotBlock(holder, snapshot, context1, null, 4), 3);
                return Unit.INSTANCE;
            default:
                WorkManagerImpl workManager = (WorkManagerImpl) this.first;
                UUID uuid = (UUID) this.second;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.third;
                // The UUID's string form is the key for the processor lookup and for the tracker's
                // pending and enqueued maps.
                String workSpecId = uuid.toString();

                WorkSpec params = workManager.processor.getWorkSpec(workSpecId);

                // A missing or finished work spec goes to Checks.fail, and no service is started.
                if (params != null && !params.state.isFinished()) {
                    ForegroundTracker tracker = workManager.tracker;
                    // Holding the lock makes the move from pending to enqueued, the wake lock
                    // setup and the service start one step for other users of the lock.
                    synchronized (tracker.lock) {
                        Logger.get().log(ForegroundTracker.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");

                        WorkSpecHolder usage = (WorkSpecHolder) tracker.pending.remove(workSpecId);

                        if (usage != null) {
                            // The wake lock is created and acquired only while the field is null,
                            // so it is acquired once across later moves.
                            if (tracker.wakeLock == null) {
                                (tracker.wakeLock = WakeLocks.newWakeLock(tracker.context)).acquire();
                            }

                            tracker.enqueued.put(workSpecId, usage);

                            Intent serviceIntent = ForegroundIntents.createStart(tracker.context, ViewBindings.toWorkGenerationalId(usage.workSpec), foregroundInfo);
                            Context trackerContext = tracker.context;

                            // From API 26 the start goes through startForegroundService; below
                            // that it uses plain startService.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ContextCompat.startForegroundService(trackerContext, serviceIntent);
                            } else {
                                trackerContext.startService(serviceIntent);
                            }
                        }
                    }

                    // This notify intent is sent whether or not a pending holder was found above.
                    // It carries the notification, the service type, and the spec's id and
                    // generation as extras.
                    WorkGenerationalId id = ViewBindings.toWorkGenerationalId(params);
                    String tag = ForegroundIntents.TAG;

                    Intent intent = new Intent((Context) this.fourth, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                    intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId);
                    intent.putExtra("KEY_GENERATION", id.generation);

                    Context context2 = (Context) this.fourth;
                    context2.startService(intent);
                } else {
                    Checks.fail("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }

                return null;
        }
    }
}
