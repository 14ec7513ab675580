/*
 * A Runnable that dispatches on a variant byte to one of twenty-four small jobs. Each job reads
 * its target from payload and its input from argument, and casts both to the types that job
 * expects. The jobs include completing a future from a Callable, lazily opening a shared
 * preferences file, finishing a scheduler job, releasing a semaphore after a task, forwarding
 * media player and paywall web view callbacks, and registering an observer. A variant paired with
 * payloads of the wrong types fails with ClassCastException only when run is called.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Surface;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;
import com.revenuecat.purchases.common.Dispatcher;
import com.revenuecat.purchases.ui.revenuecatui.components.video.MediaPlayerThreadOwner;
import com.revenuecat.purchases.ui.revenuecatui.components.webview.PaywallWebViewStartUp;
import com.revenuecat.purchases.ui.revenuecatui.components.webview.PaywallWebViewStartUp$requestStartUp$1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunner2 implements Runnable {
    public final byte variant;
    public final Object payload;
    public final Object argument;

    /**
     * Both objects are stored without checks; their types are tested only by the casts inside run.
     */
    public TaskRunner2(Object object, Object object2, byte by) {
        this.variant = by;
        this.payload = object;
        this.argument = object2;
    }

    @Override
    public final void run() {
        // Variants 0 to 22 have their own cases, and every other value reaches the default
        // observer job.
        switch (this.variant) {
            case 0: {
                Callable callable = (Callable) this.payload;
                // The future is the b field of the yz5 argument. The callable's result is passed
                // to m, and an Exception thrown from the try block is passed to o instead; Errors
                // are not caught.
                kw1 future = (kw1) ((yz5) this.argument).b;
                try {
                    future.m(callable.call());
                } catch (Exception exception) {
                    future.o(exception);
                }
                return;
            }
            case 1: {
                fy1 holder = (fy1) this.payload;
                Context context = (Context) this.argument;
                // The preferences are opened only while holder.a is still null and a context is
                // present; a null context leaves holder.a null.
                if (holder.a == null && context != null) {
                    holder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            }
            case 2: {
                Dispatcher.a((Runnable) this.payload, (Dispatcher) this.argument);
                return;
            }
            case 3: {
                ((ol0) this.payload).C((ma3) this.argument);
                return;
            }
            case 4: {
                ((JobInfoSchedulerService) this.payload).jobFinished((JobParameters) this.argument, false);
                return;
            }
            case 5: {
                fk1 executor = (fk1) this.payload;
                Runnable runnable = (Runnable) this.argument;
                // The semaphore is the executor's c field. Because it is released in finally, the
                // permit is returned even if the runnable throws, and executor.c() is called after
                // the release.
                Semaphore semaphore = (Semaphore) executor.c;
                try {
                    runnable.run();
                } finally {
                    semaphore.release();
                    executor.c();
                }
                return;
            }
            case 6: {
                MainActivity activity = (MainActivity) this.payload;
                DrawerLayout drawerLayout = (DrawerLayout) this.argument;
                // A destroyed activity is skipped, so the drawer layout is not called after the
                // activity has been torn down.
                if (!activity.isDestroyed()) {
                    drawerLayout.m();
                }
                return;
            }
            case 7: {
                MediaPlayerThreadOwner.b((MediaPlayerThreadOwner) this.payload, (b23) this.argument);
                return;
            }
            case 8: {
                MediaPlayerThreadOwner.a((MediaPlayerThreadOwner) this.payload, (Surface) this.argument);
                return;
            }
            case 9: {
                PaywallWebViewStartUp.c((Context) this.payload, (Executor) this.argument);
                return;
            }
            case 10: {
                lp5 processor = (lp5) this.payload;
                d08 id = (d08) this.argument;
                // The listener list is walked while holding processor.k, so code that locks the
                // same object cannot change it during the loop; each listener gets the id and
                // false.
                synchronized (processor.k) {
                    for (ef2 listener : (ArrayList<ef2>) processor.j) {
                        listener.b(id, false);
                    }
                }
                return;
            }
            case 11: {
                ((TaskCompletionSource) this.payload).trySetResult((vo1) this.argument);
                return;
            }
            case 12: {
                z06 z06 = (z06) this.payload;
                CountDownLatch latch = (CountDownLatch) this.argument;
                try {
                    eg7 eg72 = z06.h;
                    lo5 priority = lo5.HIGHEST;
                    l30 l30 = eg72.a.b(priority);
                    jg7.a().d.a(l30, 1);
                } catch (Exception exception) {
                    // Failures are ignored; the latch is released either way.
                }
                latch.countDown();
                return;
            }
            case 13: {
                ((jfd) this.payload).c((Typeface) this.argument);
                return;
            }
            case 14: {
                SettingsActivity activity = (SettingsActivity) this.payload;
                View view = (LinearLayoutCompat) this.argument;
                // Runs only while the activity is neither finishing nor destroyed. It presses the
                // view, posts a ViewAction on it 600 ms later, and checks the toggle if it is not
                // already checked.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    view.setPressed(true);
                    view.postDelayed(new ViewAction(view, (byte) 9), 600L);
                    SettingsBinding binding = activity.binding;
                    if (binding != null) {
                        if (binding.toggle.isChecked()) {
                            return;
                        }
                        // The binding is read again before the write; a null here also falls
                        // through to the uninitialized-property throw below.
                        SettingsBinding currentBinding = activity.binding;
                        if (currentBinding != null) {
                            currentBinding.toggle.setChecked(true);
                            return;
                        }
                    }
                    // This is reached only when binding is null. If Intrinsics.throwUninitializedPropertyAccessException returns, throw null
                    // raises a NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 15: {
                es8 es82 = (es8) this.payload;
                Object object2 = this.argument;
                kcd.h(object2);
                // Removal from the map and from the queue, and the d6.c call, all happen under one
                // lock on the fx6's a field, so other code holding that lock never sees only one
                // of them done.
                synchronized (((fx6) es82.d).a) {
                    ((HashMap) es82.c).remove(object2);
                    ((ConcurrentLinkedQueue) es82.b).remove(object2);
                    d6.c.a(object2);
                }
                return;
            }
            case 16: {
                db holder = (db) this.payload;
                zu6 value = (zu6) this.argument;
                ((h25) holder.c).w(value, 3);
                return;
            }
            case 17: {
                Runnable runnable = (Runnable) this.payload;
                yp yp = (yp) this.argument;
                try {
                    runnable.run();
                } finally {
                    // Because yp.a() is in finally, it runs even when the runnable throws.
                    yp.a();
                }
                return;
            }
            case 18: {
                ig7 target = (ig7) this.payload;
                rf5 pair = (rf5) this.argument;
                // The pair's a and b fields become the two arguments of d.
                target.d(pair.a, pair.b);
                return;
            }
            case 19: {
                j51 holder = (j51) this.payload;
                List list = (List) this.argument;
                ((mp4) holder.a).i((String) holder.c, list);
                return;
            }
            case 20: {
                ((PaywallWebViewStartUp$requestStartUp$1) this.payload).onError((hw7) this.argument);
                return;
            }
            case 21: {
                ((tg4) this.payload).i((ew7) this.argument);
                return;
            }
            case 22: {
                ((PaywallWebViewStartUp$requestStartUp$1) this.payload).onResult((jw7) this.argument);
                return;
            }
            default: {
                q18 observer = (q18) this.payload;
                b74 observable = (b74) this.argument;
                // An observer whose c flag is set is left untouched; otherwise it records the
                // observable in d and is added to it.
                if (!observer.c) {
                    observer.d = observable;
                    observable.addObserver(observer);
                }
                return;
            }
        }
    }
}
