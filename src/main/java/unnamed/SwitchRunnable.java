/*
 * A single Runnable type that carries a kind code, a target and an argument. On run it casts
 * target and argument to the types that kind expects and performs one action. Most kinds forward
 * to a static helper or callback in a library or app class. A few do the work inline, such as
 * filling a settable result from a Callable or releasing a semaphore permit. Others notify
 * completion listeners under a lock or count down a latch after an upload. Callers must pair each
 * kind with matching object types, or run fails with ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inappmessaging.internal.DeveloperListenerManager;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.revenuecat.purchases.common.Dispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 19 have their own cases, and any other value falls
     * through to the UserMetadata branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Constructor for kind 14, where run completes the task source with the snapshot. trySetResult
     * does nothing if the task is already complete.
     */
    public SwitchRunnable(TaskCompletionSource argument, DataSnapshot target) {
        this.kind = 14;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DebugAppCheckProvider.d((FirebaseApp) this.target, (TaskCompletionSource) this.argument);
                return;
            }
            case 1: {
                DefaultFirebaseAppCheck.b((DefaultFirebaseAppCheck) this.target, (AppCheckToken) this.argument);
                return;
            }
            case 2: {
                DefaultFirebaseAppCheck.g((DefaultFirebaseAppCheck) this.target, (TaskCompletionSource) this.argument);
                return;
            }
            case 3: {
                // The callable runs on this thread. Its return value, or any Exception it throws,
                // goes into the holder's result. Errors are not caught and propagate out of run.
                Callable callable = (Callable) this.target;
                FutureHolder holder = (FutureHolder) this.argument;
                ResolvableResult completer = (SettableResult) holder.future;
                try {
                    completer.set(callable.call());
                } catch (Exception e) {
                    completer.setException(e);
                }

                return;
            }
            case 4: {
                DeveloperListenerManager.c((MessageListenerSlot) this.target, (InAppMessage) this.argument);
                return;
            }
            case 5: {
                DeveloperListenerManager.d((MessageCallbackSlot) this.target, (InAppMessage) this.argument);
                return;
            }
            case 6: {
                DeviceCacheManager.a((DeviceCacheManager) this.target, (Context) this.argument);
                return;
            }
            case 7: {
                Dispatcher.a((Runnable) this.target, (Dispatcher) this.argument);
                return;
            }
            case 8: {
                Map.Entry entry = (Map.Entry) this.target;
                Event eventVar = (Event) this.argument;
                ((EventHandler) entry.getKey()).handle(eventVar);
                return;
            }
            case 9: {
                ((EventConsumer) this.target).consume((EventPayload) this.argument);
                return;
            }
            case 10: {
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int i = JobInfoSchedulerService.a;
                // Passing false reports the job finished without asking the scheduler to
                // reschedule it.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 11: {
                LimitedExecutor limitedExecutor = (LimitedExecutor) this.target;
                Runnable runnable = (Runnable) this.argument;
                Semaphore semaphore = (Semaphore) limitedExecutor.permits;
                // The finally block returns the permit and calls drain even when the task throws.
                // A failing task therefore does not hold a permit or stop queued work from being
                // drained.
                try {
                    runnable.run();
                } finally {
                    semaphore.release();
                    limitedExecutor.drain();
                }

                return;
            }
            case 12: {
                WorkProcessor processor = (WorkProcessor) this.target;
                WorkKey workKey = (WorkKey) this.argument;
                // Iteration happens while holding processor.lock, and each listener receives the
                // work key with false.
                synchronized (processor.lock) {
                    for (CompletionListener listener : (ArrayList<CompletionListener>) processor.listeners) {
                        listener.onExecuted(workKey, false);
                    }
                }

                return;
            }
            case 13: {
                RemoteConfigKt$configUpdates$1$registration$1.a((ProducerSink) this.target, (ConfigUpdate) this.argument);
                return;
            }
            case 14: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                DataSnapshot dataSnapshot = (DataSnapshot) this.target;
                taskCompletionSource.trySetResult(dataSnapshot);
                return;
            }
            case 15: {
                ReportUploader reportUploader = (ReportUploader) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                // Any Exception from building the context or uploading is swallowed, so the latch
                // is still counted down and waiting threads are released.
                try {
                    TransportHandle transport = reportUploader.transport;
                    DeliveryPriority priority = DeliveryPriority.HIGHEST;
                    // The upload uses the transport's base context set to HIGHEST priority.
                    DeliveryContext deliveryContext = transport.baseContext.withPriority(priority);
                    TransportRuntimeHolder.getInstance().uploader.upload(deliveryContext, 1);
                } catch (Exception unused) {
                }

                countDownLatch.countDown();
                return;
            }
            case 16: {
                ((TypefaceReceiver) this.target).onTypefaceLoaded((Typeface) this.argument);
                return;
            }
            case 17: {
                RequestTarget requestTarget = (RequestTarget) this.target;
                SessionEvent sessionEvent = (SessionEvent) this.argument;
                ((SessionController) requestTarget.owner).dispatch(sessionEvent, 3);
                return;
            }
            case 18: {
                Runnable runnable = (Runnable) this.target;
                SerialTaskExecutor executor = (SerialTaskExecutor) this.argument;
                // scheduleNext runs in finally, so the serial executor moves on to its next task
                // even when this one throws.
                try {
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }

                return;
            }
            case 19: {
                TransportManager.b((TransportManager) this.target, (PendingMetric) this.argument);
                return;
            }
            // Any kind outside 0 to 19 reaches this branch.
            default: {
                UserMetadata.b((UserMetadata) this.target, (List) this.argument);
            }
        }

    }
}
