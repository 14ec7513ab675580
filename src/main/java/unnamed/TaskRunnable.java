/*
 * Runnable that, unless the shared cancelled flag is set when it starts, invokes the task and
 * passes its result to onSuccess. Any Throwable goes to onFailure instead. Both kind branches run
 * the same steps.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final AtomicBoolean cancelled;
    public final TaskCallback callback;
    public final Producer task;

    public TaskRunnable(AtomicBoolean atomicBoolean, TaskCallback taskCallback, Producer producer, int kind) {
        this.kind = kind;
        this.cancelled = atomicBoolean;
        this.callback = taskCallback;
        this.task = producer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The flag is read once before the task runs; setting it later does not stop work
                // already in progress.
                if (!this.cancelled.get()) {
                    try {
                        // A throw from onSuccess is also caught and handed to onFailure.
                        this.callback.onSuccess(this.task.invoke());
                    } catch (Throwable th) {
                        this.callback.onFailure(th);
                    }
                }
                return;
            default:
                if (!this.cancelled.get()) {
                    try {
                        this.callback.onSuccess(this.task.invoke());
                    } catch (Throwable th) {
                        this.callback.onFailure(th);
                    }
                }
                return;
        }
    }
}
