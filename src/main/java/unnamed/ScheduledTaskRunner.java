/*
 * Runs tasks on a one-thread ScheduledExecutorService built from the given thread factory. Each
 * task is wrapped in a ScheduledTask that receives its future after submission and may be tracked
 * by a parent TaskContainer. dispose shuts the executor down once. After that, schedule returns
 * Unit2.INSTANCE instead of submitting anything.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ScheduledTaskRunner extends TaskWorker {
    public final ScheduledExecutorService executor;
    /**
     * Volatile, so a dispose on one thread is seen by schedule calls on other threads.
     */
    public volatile boolean shutdown;

    public ScheduledTaskRunner(NamedThreadFactory threadFactory) {
        this.executor = Executors.newScheduledThreadPool(1, threadFactory);

        boolean z = PoolRegistry.purgeEnabled;

        ScheduledExecutorService scheduledExecutorService = this.executor;

        // The pool is only registered in PoolRegistry when purging is enabled and the executor is
        // a ScheduledThreadPoolExecutor.
        if (PoolRegistry.purgeEnabled && (scheduledExecutorService instanceof ScheduledThreadPoolExecutor)) {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) scheduledExecutorService;
            PoolRegistry.pools.put(scheduledThreadPoolExecutor, scheduledExecutorService);
        }
    }

    @Override
    public final CancelHandle schedule(Runnable runnable, TimeUnit timeUnit) {
        return this.shutdown ? Unit2.INSTANCE : scheduleTask(runnable, timeUnit, null);
    }

    @Override
    public final void execute(QueuedRunnable runnable) {
        schedule(runnable, null);
    }

    public final ScheduledTask scheduleTask(Runnable runnable, TimeUnit unit, TaskContainer parent) {
        ScheduledTask scheduledRunnable = new ScheduledTask(runnable, parent);
        // If the parent refuses the task, nothing is submitted, but the task object is still
        // returned.
        if (parent == null || parent.add(scheduledRunnable)) {
            try {
                scheduledRunnable.setFuture(this.executor.submit((Callable) scheduledRunnable));
            } catch (RejectedExecutionException th) {
                if (parent != null) {
                    parent.delete(scheduledRunnable);
                }
                GlobalErrors.report(th);
            }
        }
        return scheduledRunnable;
    }

    @Override
    public final void dispose() {
        // The flag makes shutdownNow run only on the first dispose.
        if (!this.shutdown) {
            this.shutdown = true;
            this.executor.shutdownNow();
        }
    }
}
