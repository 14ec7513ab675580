/*
 * Runs many small coroutine bodies from one SuspendLambda subclass. The byte taskId chooses which
 * body an instance executes, and the two fields owner and argument carry whatever that body
 * captured. The coroutine runtime calls invoke with the lambda's first parameter and a
 * continuation. invoke calls create to build a fresh copy with the same taskId and captured
 * values, then runs the copy's invokeSuspend with Unit as the starting result. invokeSuspend
 * switches on taskId either to inline bodies (database backup and restore, saving an image to
 * MediaStore, storing a hashed and compressed clipboard image, drawing tags and an ad on the clip
 * screen) or to the private helper methods above it; no body suspends, so each runs to its end in
 * one call and anything it throws leaves through sneakyThrow with its original type.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.datastore.core.Data;
import androidx.datastore.migrations.SharedPreferencesMigration_androidKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ralrofen.ship.clipboard.ClipApplication;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.service.RecentClipsService;
import com.ralrofen.ship.clipboard.ui.activity.CalendarActivity;
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;
import com.ralrofen.ship.clipboard.widget.WidgetProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import timber.log.Timber;

// Several suspend lambdas merged into one class; taskId selects the body.
public final class ClipTaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and passed unchanged into every copy that create builds, so a copy
     * runs the same body as the instance it came from. create's default branch produces id 28,
     * which invokeSuspend's default branch handles.
     */
    public final byte taskId;
    /**
     * Not final because create assigns it after construction for the ids whose body needs the
     * lambda's first parameter (3, 8, 15, 19, 22, 23, 25 and 26 among the live branches). For the
     * other ids it holds the first captured object, such as a Context or a ClipActivity.
     */
    public Object owner;
    /**
     * The second captured value. Its type depends on taskId, and create hands it to the copy
     * unchanged.
     */
    public final Object argument;

    /**
     * super(2, continuation) gives the lambda an arity of two, matching Function2, so the runtime
     * passes both the first parameter and the continuation to invoke.
     */
    public ClipTaskContinuation(Object owner, Object argument, Continuation continuation, byte id) {
        super(2, continuation);
        this.taskId = id;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Java picks this overload whenever the second argument's static type is MutableState. It
     * stores its first parameter in argument and its second in owner, the reverse of the
     * four-argument form above. Task 17 relies on this when create passes (IntegrationType,
     * MutableState).
     */
    public ClipTaskContinuation(Object argument, MutableState state, Continuation continuation, byte id) {
        super(2, continuation);
        this.taskId = id;
        this.argument = argument;
        this.owner = state;
    }

    /**
     * Used for ids that capture a single value. owner stays null here, and create fills it with
     * the lambda's first parameter right after construction.
     */
    public ClipTaskContinuation(Object argument, Continuation continuation, byte id) {
        super(2, continuation);
        this.taskId = id;
        this.argument = argument;
    }

    /**
     * Task 13. At most one message is chosen: the pro-required string for a non-pro user,
     * otherwise the permission string when overlays are not allowed. Only when both checks pass
     * does it store the preference, start the service and refresh the widgets, leaving the message
     * null so no toast appears.
     */
    private final Object showFloatingWindow(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = (Context) this.argument;
        Number r3;
        // The pro check comes first, so a non-pro user without overlay permission sees only the
        // pro message.
        if (!ClipSettings.isProUser()) {
            r3 = Integer.valueOf(R.string.widget_floating_window_pro_required);
        } else if (!Settings.canDrawOverlays(context)) {
            r3 = Integer.valueOf(R.string.widget_floating_window_permission_required);
        } else {
            AnalyticsLogger.logEvent("widget_floating_window_show");
            SharedPrefsHelper.putValue(context, "show_floating_window", Boolean.TRUE, 24);
            try {
                ClipApplication application = ClipApplication.instance;
                // The shortcut service is started only while the application is not yet ready and
                // the application context also holds overlay permission. An IllegalStateException
                // raised anywhere in this block is logged as a warning, and the widget refresh
                // below still runs.
                if (!ClipApplication.isReady && Settings.canDrawOverlays(application)) {
                    application.startShortcutServiceIfEnabled();
                }
            } catch (IllegalStateException e) {
                Timber.Forest.w(e);
            }
            // One AppWidgetManager is shared by three updates, one for each widget size provider,
            // all done before the method returns.
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            WidgetUpdater.update(context, manager, WidgetProvider.Widget4x3Provider.class);
            WidgetUpdater.update(context, manager, WidgetProvider.Widget4x2Provider.class);
            WidgetUpdater.update(context, manager, WidgetProvider.Widget2x2Provider.class);
            r3 = null;
        }
        // A toast appears only on the two refusal paths. The duration 0 is Toast.LENGTH_SHORT.
        if (r3 != null) {
            Toast.makeText(context, r3.intValue(), 0).show();
        }
        return Unit.INSTANCE;
    }

    // can't compile: gm1, lu3, tu6 and gh (a renamed job holder and launch lambda) stand nowhere and no served library holds them
    // private final Object launchClipJobOnce(Object obj) {
        // mfd.b(obj);
        // rh1 scope = (rh1) this.owner;
        // gm1 value = (gm1) this.argument;
        // lu3 pendingJob = (lu3) value.b.getAndSet(null);
        // AtomicReference currentClipJob = value.b;
        // // The previous job is taken out of the slot before the new one is launched and handed to
        // // it. Only one job reference is ever held in `b`.
        // tu6 newClipJob = apd.c(scope, null, null, new gh(pendingJob, value, null, (byte) 6), 3);
        // // Returns true only when this call installs its job into the empty slot. If another caller
        // // filled the slot first, the result is false and the job just launched is not stored. A
        // // CAS failure that finds the slot empty again simply retries.
        // while (true) {
            // if (currentClipJob.compareAndSet(null, newClipJob)) {
                // return true;
            // }
            // if (currentClipJob.get() != null) {
                // return false;
            // }
        // }
    // }

    private final Object isNotNewerThan(Object obj) {
        // Task 15. owner is the datastore State passed to the lambda by create, and argument is
        // the State captured when the task was built.
        ResultKt.throwOnFailure(obj);
        androidx.datastore.core.State snapshot = (androidx.datastore.core.State) this.owner;
        androidx.datastore.core.State savedSnapshot = (androidx.datastore.core.State) this.argument;
        // True only when the current state is Data and its version does not exceed the captured
        // one. Example: versions 3 against 5 give true, 6 against 5 give false. A non-Data state
        // gives false whatever its version.
        return snapshot instanceof Data && snapshot.getVersion() <= savedSnapshot.getVersion();
    }

    /**
     * Task 17. owner is the MutableState holding the typed text, and argument picks the
     * integration. The text is stored exactly as it is held in the state.
     */
    private final Object saveWebhookUrl(Object obj) {
        ResultKt.throwOnFailure(obj);
        IntegrationType target = (IntegrationType) this.argument;
        MutableState input = (MutableState) this.owner;
        String url = (String) input.getValue();
        // Ordinal 0 writes the Slack URL and ordinal 1 the Discord URL. Any other ordinal reaches
        // ExhaustiveHelper.fail and returns null.
        switch (target.ordinal()) {
            case 0:
                MutableStateFlow state = WebhookNotifier.slackWebhookUrl;
                // The in-memory flow is updated before the preference write, so collectors of the
                // flow see the new URL without waiting for storage.
                state.setValue(url);
                SharedPrefsHelper.putValue(AppContextKt.appContext(), "webhook_url_slack", url, 8);
                return Unit.INSTANCE;
            case 1:
                MutableStateFlow state2 = WebhookNotifier.discordWebhookUrl;
                state2.setValue(url);
                SharedPrefsHelper.putValue(AppContextKt.appContext(), "webhook_url_discord", url, 8);
                return Unit.INSTANCE;
            default:
                ExhaustiveHelper.fail();
                return null;
        }
    }

    // can't compile: cb7 is kotlinx-coroutines' ThreadState (runInterruptible), private to Interruptible.kt, and 1.8.1 keeps its state in an atomicfu field, not an Unsafe offset
    // private final Object runBlockingCancellable(Object obj) {
        // try {
            // rh1 scope = (rh1) this.owner;
            // mfd.b(obj);
            // gh1 context = scope.d();
            // b23 action = (b23) this.argument;
            // try {
                // if (false) {
                    // throw (InterruptedException) null;
                // }
                // cb7 blocker = new cb7();
                // blocker.f = y0b.f(y0b.e(context), true, blocker);
                // while (true) {
                    // Unsafe unsafe = bc0.a;
                    // long stateOffset = cb7.H;
                    // // States 0, 2 and 3 let the action run. Any other state goes to cb7.n, and the
                    // // action never runs.
                    // int state = unsafe.getIntVolatile(blocker, stateOffset);
                    // if (state != 0) {
                        // if (state != 2 && state != 3) {
                            // cb7.n(state);
                            // throw null;
                        // }
                    // } else if (!unsafe.compareAndSwapInt(blocker, stateOffset, state, 0)) {
                        // continue;
                    // }
                    // // blocker.m() runs whether the action returns or throws, so the state set up
                    // // above is always released.
                    // try {
                        // return action.invoke();
                    // } finally {
                        // blocker.m();
                    // }
                // }
            // } catch (InterruptedException error) {
                // throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(error);
            // }
        // } catch (Throwable thrown) {
            // throw sneakyThrow(thrown);
        // }
    // }

    private final Object observeLifecycle(Object obj) {
        // Task 19. owner is the coroutine scope of this run, and argument is the lifecycle scope
        // that also serves as the lifecycle observer.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.owner;
        LifecycleCoroutineScopeImpl listener = (LifecycleCoroutineScopeImpl) this.argument;
        Lifecycle lifecycle = listener.getLifecycle$lifecycle_common();
        // In Lifecycle.State order only DESTROYED ranks below INITIALIZED. A live lifecycle
        // therefore gets the observer added, and a destroyed one instead has the job in this
        // coroutine's context cancelled with no cause.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            lifecycle.addObserver(listener);
        } else {
            JobKt.cancel(coroutineScope.getCoroutineContext(), (CancellationException) null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Task 21. An event is logged only while the mode held in owner is WIZARD, so other onboarding
     * modes record nothing.
     */
    private final Object trackOnboardingStep(Object obj) {
        ResultKt.throwOnFailure(obj);
        if ((OnboardingMode) ((MutableState) this.owner).getValue() == OnboardingMode.WIZARD) {
            // Pager pages count from 0, so the first page is logged as step 1 and the third page
            // as step 3.
            long step = ((PagerState) (PagerState) this.argument).getCurrentPage() + 1;
            AnalyticsLogger.logEvent("onboarding_step_viewed", new EventParam[]{new EventParam("step", Long.valueOf(step))});
        }
        return Unit.INSTANCE;
    }

    /**
     * Task 22. owner is the clip list just emitted, and argument is the service that shows the
     * floating window.
     */
    private final Object updateFloatingClips(Object obj) {
        List clips = (List) this.owner;
        ResultKt.throwOnFailure(obj);
        RecentClipsService service = (RecentClipsService) this.argument;
        RecentClipsAdapter adapter = service.adapter;
        // A hidden window or an empty list skips the whole update, so an empty emission leaves the
        // previous items on screen.
        if (!service.hidden && !clips.isEmpty()) {
            View view = service.floatingView;
            // floatingView must have been assigned before clips arrive, otherwise an
            // UninitializedPropertyAccessException is thrown.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("floatingView");
                throw null;
            }
            // relayout runs only once the view has a measured height. An unmeasured view just
            // receives its items.
            if (view.getHeight() > 0) {
                service.relayout();
            }
            // The list is assigned before refresh so the adapter redraws from the new clips.
            adapter.items = clips;
            adapter.refresh();
        }
        return Unit.INSTANCE;
    }

    // can't compile: c0 and i4 (renamed merged lambdas of a library) stand nowhere
    // private final Object runBlockingOnDispatcher(Object obj) {
        // mfd.b(obj);
        // eh1 element = ((rh1) this.owner).d().get(ByteKey.interceptorKey);
        // ih1 dispatcher = (ih1) element;
        // zu3 blocking = ywd.a();
        // c0 block = new c0(blocking, (r23) this.argument, null, (byte) 26);
        // // The block starts UNDISPATCHED, running on the calling thread up to its first suspension
        // // before the loop below waits on `blocking`.
        // apd.b(a73.a, dispatcher, uh1.UNDISPATCHED, block);
        // // If the block already finished during the undispatched start, its result is read directly
        // // from `blocking`. An interrupt while waiting only retries the wait.
        // while (!blocking.isCompleted()) {
            // try {
                // if (false) {
                    // throw (InterruptedException) null;
                // }
                // return dpd.b(dispatcher, new i4(blocking, null, (byte) 28));
            // } catch (InterruptedException e) {
            // }
        // }
        // return blocking.G();
    // }

    // can't compile: fragment.m0 / I(null) are androidx Fragment's package-private mLayoutInflater / performGetLayoutInflater (TagChipsFragment and its binding stand nowhere either)
    // private final Object renderTagChips(Object obj) {
        // List<ClipState> tags = (List) this.argument;
        // mfd.b(obj);
        // TagChipsFragment fragment = (TagChipsFragment) this.owner;
        // String str = "binding";
        // TagChipsBinding binding = fragment.binding;
        // // All chips are removed first, so each new emission replaces the chips instead of adding
        // // to them.
        // if (binding != null) {
            // ((ChipGroup) binding.chipGroup).removeAllViews();
            // // With no tags, onTagsEmpty runs and no chips or post are made.
            // if (tags.isEmpty()) {
                // fragment.onTagsEmpty();
            // } else {
                // for (ClipState clipState : tags) {
                    // // The inflater is created once and cached in m0 for later chips.
                    // LayoutInflater layoutInflater = fragment.m0;
                    // if (layoutInflater == null) {
                        // layoutInflater = fragment.I(null);
                        // fragment.m0 = layoutInflater;
                    // }
                    // TagChipsBinding binding2 = fragment.binding;
                    // if (binding2 != null) {
                        // View inflate = layoutInflater.inflate(R.layout.chip_tag, (ChipGroup) binding2.chipGroup, false);
                        // Chip chip = (Chip) inflate;
                        // chip.setText(clipState.name);
                        // // Color.parseColor throws IllegalArgumentException for a malformed color
                        // // string, and that aborts rendering of the remaining chips.
                        // chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor(clipState.color)));
                        // TagChipsBinding binding3 = fragment.binding;
                        // if (binding3 != null) {
                            // ((ChipGroup) binding3.chipGroup).addView(chip);
                        // } else {
                            // Intrinsics.throwUninitializedPropertyAccessException(str);
                            // throw null;
                        // }
                    // } else {
                        // Intrinsics.throwUninitializedPropertyAccessException(str);
                        // throw null;
                    // }
                // }
                // // The posted task runs after the new chips are laid out.
                // TagChipsBinding binding4 = fragment.binding;
                // if (binding4 != null) {
                    // ((ChipGroup) binding4.chipGroup).post(new ClipFlowFragmentTask(fragment, (byte) 1));
                // } else {
                    // Intrinsics.throwUninitializedPropertyAccessException(str);
                    // throw null;
                // }
            // }
        // } else {
            // Intrinsics.throwUninitializedPropertyAccessException(str);
            // throw null;
        // }
        // return sl7.a;
    // }

    private final Object startSettingsJobs(Object obj) {
        // Task 25. owner is the lambda's coroutine scope, set by create.
        CoroutineScope scope = (CoroutineScope) this.owner;
        ResultKt.throwOnFailure(obj);
        SettingsActivity activity = (SettingsActivity) this.argument;
        // Two observers, kinds 0 and 1, are launched side by side as children of the same scope.
        // This body returns without waiting for either, and cancelling the scope cancels both.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsObserverContinuation(activity, null, (byte) 0));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsObserverContinuation(activity, null, (byte) 1));
        return Unit.INSTANCE;
    }

    /**
     * Task 26. owner is the current Preferences, and argument is the set of key names asked for.
     * The result is true when the requested set is identical to MIGRATE_ALL_KEYS or when any
     * requested name is absent from the current keys.
     */
    private final Object hasMissingKeys(Object obj) {
        boolean z;
        ResultKt.throwOnFailure(obj);
        Iterable keys = (Iterable) ((Preferences) this.owner).asMap().keySet();
        // collectionSizeOrDefault presizes the list with the key count, or with 10 when the
        // iterable is not a Collection.
        ArrayList keyNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
        for (Preferences.Key key : (Iterable<Preferences.Key>) keys) {
            keyNames.add(key.getName());
        }
        Set values = (Set) this.argument;
        Set allKeys = SharedPreferencesMigration_androidKt.getMIGRATE_ALL_KEYS();
        // The sentinel set is matched by identity, not by content, so an equal set built elsewhere
        // takes the per-key path below.
        if (values == allKeys) {
            z = true;
        } else {
            z = false;
            Iterable valueList = values;
            // An empty requested set skips the loop and returns false. Example: current keys {a,
            // b} with requested {a, c} give true because c is absent, while requested {a} gives
            // false.
            if (!(valueList instanceof Collection) || !((Collection) valueList).isEmpty()) {
                for (Object element : valueList) {
                    if (!keyNames.contains((String) element)) {
                        z = true;
                        break;
                    }
                }
            }
        }
        return Boolean.valueOf(z);
    }

    // can't compile: TrialScreen's skipRefresh and refresh() stand nowhere (its ComposeDialogFragment, case 28's screen, holds neither; the kv4 flag's setter is unknown)
    // private final Object refreshIfEnabled(Object obj) {
        // mfd.b(obj);
        // // A refresh happens only when the flag is true and the screen has not asked to skip it.
        // if ((Boolean) ((kv4) this.owner).getValue()) {
            // TrialScreen screen = (TrialScreen) this.argument;
            // if (!screen.skipRefresh) {
                // screen.refresh();
            // }
        // }
        // return sl7.a;
    // }

    @Override
    public final Continuation create(Object data, Continuation continuation) {
        // create builds a fresh instance for each run from taskId and the captured values. For
        // single-capture ids it also stores data, the lambda's first parameter, in owner. For
        // two-capture ids data is ignored and both fields are copied.
        byte taskCode = this.taskId;
        Object value = this.argument;
        switch (taskCode) {
            case 0:
                return new ClipTaskContinuation((MutableState) this.owner, (MutableState) value, continuation, (byte) 0);
            case 1:
                return new ClipTaskContinuation((Context) this.owner, (DocumentFile) value, continuation, (byte) 1);
            case 2:
                return new ClipTaskContinuation((DocumentFile) this.owner, (SettingsDataModel) value, continuation, (byte) 2);
            case 3: {
                ClipTaskContinuation task = new ClipTaskContinuation((CalendarActivity) value, continuation, (byte) 3);
                // The lambda's first parameter becomes owner, here the coroutine scope that task 3
                // launches into. The other single-capture branches below do the same with their
                // own parameter type.
                task.owner = data;
                return task;
            }
            case 4:
                return new ClipTaskContinuation((ClipActivity) this.owner, (Clip) value, continuation, (byte) 4);
            case 5:
                return new ClipTaskContinuation((ClipActivity) this.owner, (File) value, continuation, (byte) 5);
            case 6:
                return new ClipTaskContinuation((List) this.owner, (ClipActivity) value, continuation, (byte) 6);
            case 7:
                return new ClipTaskContinuation((ClipActivity) this.owner, (String) value, continuation, (byte) 7);
            case 8: {
                ClipTaskContinuation task = new ClipTaskContinuation((ClipFlowFragment) value, continuation, (byte) 8);
                // Here the first parameter is the emitted List, and argument keeps the fragment.
                task.owner = data;
                return task;
            }
            case 9:
                return new ClipTaskContinuation((Context) this.owner, (List) value, continuation, (byte) 9);
            case 10:
                return new ClipTaskContinuation((Context) this.owner, (ClipSource) value, continuation, (byte) 10);
            case 11:
                return new ClipTaskContinuation((ImageCompressor) this.owner, (Uri) value, continuation, (byte) 11);
            case 12:
                return new ClipTaskContinuation((Context) this.owner, (Clip) value, continuation, (byte) 12);
            case 13:
                return new ClipTaskContinuation((ClipboardWidgetProvider) this.owner, (Context) value, continuation, (byte) 13);
            // can't compile: gm1 (a renamed job holder) stands nowhere
            // case 14: {
                // ClipTaskContinuation task = new ClipTaskContinuation((gm1) value, continuation, (byte) 14);
                // task.owner = data;
                // return task;
            // }
            case 15: {
                ClipTaskContinuation task = new ClipTaskContinuation((androidx.datastore.core.State) value, continuation, (byte) 15);
                // owner receives the State being tested, and argument keeps the captured State it
                // is compared with.
                task.owner = data;
                return task;
            }
            case 16:
                return new ClipTaskContinuation((SnapshotStateList) this.owner, (List) value, continuation, (byte) 16);
            case 17:
                // The IntegrationType goes first and the state second, so the reversed constructor
                // puts them back into argument and owner, matching how saveWebhookUrl reads them.
                return new ClipTaskContinuation((IntegrationType) value, (MutableState) this.owner, continuation, (byte) 17);
            case 18: {
                ClipTaskContinuation task = new ClipTaskContinuation((Function0) value, continuation, (byte) 18);
                task.owner = data;
                return task;
            }
            case 19: {
                ClipTaskContinuation task = new ClipTaskContinuation((LifecycleCoroutineScopeImpl) value, continuation, (byte) 19);
                task.owner = data;
                return task;
            }
            // can't compile: im4 (a renamed library type) stands nowhere
            // case 20: {
                // ClipTaskContinuation task = new ClipTaskContinuation((im4) value, continuation, (byte) 20);
                // task.owner = data;
                // return task;
            // }
            case 21:
                return new ClipTaskContinuation((MutableState) this.owner, (PagerState) value, continuation, (byte) 21);
            case 22: {
                ClipTaskContinuation task = new ClipTaskContinuation((RecentClipsService) value, continuation, (byte) 22);
                task.owner = data;
                return task;
            }
            case 23: {
                ClipTaskContinuation task = new ClipTaskContinuation((Function2) value, continuation, (byte) 23);
                task.owner = data;
                return task;
            }
            // can't compile: TagChipsFragment's chips need Fragment's package-private mLayoutInflater (see renderTagChips)
            // case 24:
                // return new ClipTaskContinuation((TagChipsFragment) this.owner, (List) value, continuation, (byte) 24);
            case 25: {
                ClipTaskContinuation task = new ClipTaskContinuation((SettingsActivity) value, continuation, (byte) 25);
                task.owner = data;
                return task;
            }
            case 26: {
                ClipTaskContinuation task = new ClipTaskContinuation((Set) value, continuation, (byte) 26);
                task.owner = data;
                return task;
            }
            // can't compile: see refreshIfEnabled
            // case 27:
                // return new ClipTaskContinuation((TrialScreen) value, (kv4) this.owner, continuation, (byte) 27);
            case 27:
                throw new IllegalStateException("Task " + this.taskId + " is not built");
            default:
                // Every id not matched above lands here and is rebuilt as task 28 with a
                // ComposeDialogFragment owner and a ComposeView argument.
                return new ClipTaskContinuation((ComposeDialogFragment) this.owner, (ComposeView) value, continuation, (byte) 28);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke is the entry point the runtime calls. It casts the first parameter to the type
        // that id expects, builds a copy through create and runs it at once. Some ids pass
        // invokeSuspend's value back as the lambda's result, and the rest discard it and return
        // Unit.
        byte taskCode = this.taskId;
        Unit unit = Unit.INSTANCE;
        switch (taskCode) {
            case 0:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                // Tasks 1 and 2 return the folder path text, or the empty result on failure, as
                // the lambda's value.
                return ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 2:
                return ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                return ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 6:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 8:
                ((ClipTaskContinuation) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                return ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 10:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 11:
                return ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 12:
                return ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 13:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 14:
                return ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 15:
                // The datastore State is the first parameter, so create can store it in owner for
                // the version comparison.
                return ((ClipTaskContinuation) create((androidx.datastore.core.State) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 16:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 17:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 18:
                return ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 19:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 20:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                throw null;
            case 21:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 22:
                ((ClipTaskContinuation) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 23:
                return ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 24:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 25:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 26:
                // The Preferences snapshot is the first parameter, and the Boolean from
                // hasMissingKeys is returned as the lambda's result.
                return ((ClipTaskContinuation) create((Preferences) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 27:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((ClipTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The try covers every branch, so any Throwable, checked or not, is passed to sneakyThrow
        // at the end of the method.
        try {
            DatabaseHook databaseProvider = AppDatabase.Companion;
            // Returned by tasks 1 and 2 in place of a folder path when backup or restore fails.
            String emptyResult = "";
            Unit unit = Unit.INSTANCE;
            switch (this.taskId) {
                case 0: {
                    MutableState tagInput = (MutableState) this.argument;
                    ResultKt.throwOnFailure(obj);
                    // The text in argument is cleared only when the AgentPlanState in owner has
                    // clearInput set and the text contains something other than whitespace, so
                    // blank text is not rewritten.
                    if (((AgentPlanState) ((MutableState) this.owner).getValue()).clearInput && !StringsKt.isBlank((String) tagInput.getValue())) {
                        tagInput.setValue("");
                    }
                    return unit;
                }
                case 1: {
                    // Task 1 writes the database files and then the clipboard images into the
                    // chosen tree folder. It returns that folder's path, or the empty result when
                    // the copy step throws.
                    DocumentFile parent = (DocumentFile) this.argument;
                    Uri parentUri = parent.getUri();
                    Context context = (Context) this.owner;
                    ResultKt.throwOnFailure(obj);
                    try {
                        // Whatever this first block raises is caught just below, and the backup
                        // then goes on by copying the database files one by one.
                        SupportSQLiteDatabase database = databaseProvider.getInstance(context).getOpenHelper().getWritableDatabase();
                        new DatabaseHook((byte) 25);
                        database.getClass();
                        throw null;
                    } catch (Exception e2) {
                        try {
                            Logging.logger.tag("DB_Backup");
                            e2.toString();
                            Logging.logger.warn();
                            // Each file from listDatabaseFiles is handled on its own. One that
                            // does not exist on disk is logged at debug level and skipped.
                            Iterator it = BackupUtils.listDatabaseFiles(context).iterator();
                            while (it.hasNext()) {
                                File srcFile = (File) it.next();
                                if (!srcFile.exists()) {
                                    Logging.logger.tag("DB_Backup");
                                    srcFile.toString();
                                    Logging.logger.debug();
                                    continue;
                                }
                                // A document with the source file's name is deleted before a new
                                // one is made, so repeated backups into the same folder replace
                                // earlier copies instead of piling up beside them.
                                DocumentFile existing = parent.findFile(srcFile.getName());
                                if (existing != null && existing.exists()) {
                                    Logging.logger.tag("DB_Backup");
                                    srcFile.getName();
                                    Logging.logger.debug();
                                    existing.delete();
                                }
                                String srcFileName = srcFile.getName();
                                Context parentContext = context;
                                Uri childUri = null;
                                try {
                                    // A failing createDocument is swallowed and leaves childUri
                                    // null, so that file is logged and skipped while the loop
                                    // continues with the rest.
                                    childUri = DocumentsContract.createDocument(parentContext.getContentResolver(), parentUri,
                                            "application/octet-stream", srcFileName);
                                } catch (Exception ignored) {
                                }
                                DocumentFile documentFileWrapper = childUri != null ? DocumentFile.fromTreeUri(parentContext, childUri) : null;
                                if (documentFileWrapper == null) {
                                    Logging.logger.tag("DB_Backup");
                                    srcFile.getName();
                                    Logging.logger.warn();
                                    continue;
                                }
                                // openOutputStream may return null. The loop below still reads the
                                // whole source file in that case but writes nothing.
                                OutputStream outputStream = context.getContentResolver().openOutputStream(documentFileWrapper.getUri());
                                try {
                                    FileInputStream inputStream = new FileInputStream(srcFile);
                                    try {
                                        // The copy moves 1024 bytes at a time and stops when read
                                        // returns 0 or less, which includes the end-of-stream
                                        // value -1.
                                        byte[] buffer = new byte[1024];
                                        while (true) {
                                            int read = inputStream.read(buffer);
                                            if (read <= 0) {
                                                break;
                                            }
                                            if (outputStream != null) {
                                                outputStream.write(buffer, 0, read);
                                            }
                                        }
                                    } catch (Throwable e3) {
                                        // This catch-and-rethrow pair is Kotlin's use block: the
                                        // stream is closed through closeFinally, which adds any
                                        // close failure to the original as a suppressed exception,
                                        // and the original error then propagates. The same pattern
                                        // recurs in the copies below.
                                        try {
                                            throw e3;
                                        } catch (Throwable e4) {
                                            CloseableKt.closeFinally(inputStream, e3);
                                            throw e4;
                                        }
                                    }
                                    inputStream.close();
                                } catch (Throwable e5) {
                                    try {
                                        throw e5;
                                    } catch (Throwable th) {
                                        CloseableKt.closeFinally(outputStream, e5);
                                        throw th;
                                    }
                                }
                                // closeFinally with a null cause simply closes the output after a
                                // copy that finished normally.
                                CloseableKt.closeFinally(outputStream, (Throwable) null);
                                Logging.logger.tag("DB_Backup");
                                parentUri.getPath();
                                srcFile.toString();
                                Logging.logger.debug();
                            }
                            // Images are copied only after every database file. An exception here
                            // reaches the outer catch, so the result is the empty value even
                            // though the database files were already written.
                            BackupUtils.backupClipboardImages(context, parent);
                            // String.valueOf turns a null path into the text "null" rather than an
                            // exception.
                            return String.valueOf(parentUri.getPath());
                        } catch (Exception e30) {
                            Logging.logger.tag("DB_Backup");
                            Logging.logger.error();
                            return emptyResult;
                        }
                    }
                }
                case 2: {
                    // Task 2 restores from the tree folder in owner. It copies the main database
                    // file and its WAL file into the local database directory, removes the shm
                    // file and notifies the settings model, returning the folder path or the empty
                    // result.
                    DocumentFile parent2 = (DocumentFile) this.owner;
                    Uri parentUri2 = parent2.getUri();
                    SettingsActivity activity = ((SettingsDataModel) this.argument).activity;
                    ResultKt.throwOnFailure(obj);
                    try {
                        // Without the main database file nothing local is touched and the empty
                        // result is returned at once.
                        DocumentFile file = parent2.findFile("clip_database");
                        if (file == null || !file.exists()) {
                            Logging.logger.tag("DB_Backup");
                            Logging.logger.debug();
                            return emptyResult;
                        }
                        // The open database instance is closed before its file is overwritten, so
                        // no open connection keeps writing to the file being replaced.
                        databaseProvider.closeInstance();
                        InputStream inputStream2 = activity.getContentResolver().openInputStream(file.getUri());
                        // A null input stream skips the main copy, but the restore still moves on
                        // to the WAL handling below.
                        if (inputStream2 != null) {
                            try {
                                File tempDir = BackupUtils.getDatabaseDirectory(activity);
                                File dbFile = new File(tempDir, "clip_database");
                                // FileOutputStream truncates the existing local file, so the
                                // restored bytes fully replace the old database.
                                FileOutputStream outputStream2 = new FileOutputStream(dbFile);
                                try {
                                    byte[] buffer2 = new byte[1024];
                                    while (true) {
                                        int read = inputStream2.read(buffer2);
                                        if (read <= 0) {
                                            break;
                                        }
                                        outputStream2.write(buffer2, 0, read);
                                    }
                                } catch (Throwable e6) {
                                    try {
                                        throw e6;
                                    } catch (Throwable e7) {
                                        CloseableKt.closeFinally(outputStream2, e6);
                                        throw e7;
                                    }
                                }
                                outputStream2.close();
                            } catch (Throwable e8) {
                                try {
                                    throw e8;
                                } catch (Throwable e9) {
                                    CloseableKt.closeFinally(inputStream2, e8);
                                    throw e9;
                                }
                            }
                            inputStream2.close();
                        }
                        DocumentFile walFile = parent2.findFile("clip_database-wal");
                        if (walFile == null || !walFile.exists()) {
                            // When the backup has no WAL file, the local one is deleted so log
                            // pages from the old database cannot be applied to the restored file.
                            new File(BackupUtils.getDatabaseDirectory(activity), "clip_database-wal").delete();
                        } else {
                            InputStream inputStream3 = activity.getContentResolver().openInputStream(walFile.getUri());
                            if (inputStream3 != null) {
                                try {
                                    File tempDir2 = BackupUtils.getDatabaseDirectory(activity);
                                    File walOut = new File(tempDir2, "clip_database-wal");
                                    FileOutputStream outputStream3 = new FileOutputStream(walOut);
                                    try {
                                        byte[] buffer3 = new byte[1024];
                                        while (true) {
                                            int read = inputStream3.read(buffer3);
                                            if (read <= 0) {
                                                break;
                                            }
                                            outputStream3.write(buffer3, 0, read);
                                        }
                                    } catch (Throwable e11) {
                                        try {
                                            throw e11;
                                        } catch (Throwable e12) {
                                            CloseableKt.closeFinally(outputStream3, e11);
                                            throw e12;
                                        }
                                    }
                                    outputStream3.close();
                                } catch (Throwable e13) {
                                    try {
                                        throw e13;
                                    } catch (Throwable e14) {
                                        CloseableKt.closeFinally(inputStream3, e13);
                                        throw e14;
                                    }
                                }
                                inputStream3.close();
                            }
                        }
                        // The shm file is deleted in every case, since SQLite rebuilds this
                        // shared-memory index from the database and WAL on the next open.
                        File shm = BackupUtils.getDatabaseDirectory(activity);
                        new File(shm, "clip_database-shm").delete();
                        // onRestored runs only after the main file has been copied and the WAL and
                        // shm files have been dealt with.
                        SettingsDataModel.onRestored(activity, parent2);
                        parentUri2.getPath();
                        Logging.logger.debug();
                        return String.valueOf(parentUri2.getPath());
                    } catch (Exception e10) {
                        // Any Exception after the first check ends the restore with a warning log
                        // and the empty result.
                        e10.toString();
                        Logging.logger.warn();
                        return emptyResult;
                    }
                }
                // can't compile: CalendarTaskContinuation (the calendar screen's three jobs of another version) stands nowhere, and nothing names what its kinds 0-2 do
                // case 3: {
                    // rh1 scope = (rh1) this.owner;
                    // mfd.b(obj);
                    // CalendarActivity activity2 = (CalendarActivity) this.argument;
                    // // Three calendar jobs are launched side by side in the same scope, so each can
                    // // suspend without blocking the others.
                    // apd.c(scope, null, null, new CalendarTaskContinuation(activity2, null, (byte) 0), 3);
                    // apd.c(scope, null, null, new CalendarTaskContinuation(activity2, null, (byte) 1), 3);
                    // apd.c(scope, null, null, new CalendarTaskContinuation(activity2, null, (byte) 2), 3);
                    // return unit;
                // }
                case 4: {
                    // Task 4 fills tagFlexboxLayout with one chip per known tag that the clip
                    // mentions, and then attaches a click listener to the whole layout.
                    Clip clip = (Clip) this.argument;
                    ResultKt.throwOnFailure(obj);
                    ClipActivity clipActivity = (ClipActivity) this.owner;
                    ActivityClipBinding activityClipBinding = clipActivity.binding;
                    if (activityClipBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Old chips are removed first, so each run replaces the chips instead of
                    // adding more.
                    activityClipBinding.tagFlexboxLayout.removeAllViews();
                    ActivityClipBinding activityClipBinding2 = clipActivity.binding;
                    if (activityClipBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The tag row is shown only when the clip's tags text is non-empty, otherwise
                    // it is GONE.
                    activityClipBinding2.tagScrollView.setVisibility(clip.getTags().length() > 0 ? View.VISIBLE : View.GONE);
                    List list = (List) ((ViewModelState) clipActivity.viewModel.getValue()).liveData.getValue();
                    // With no known tags the method returns after clearing, so no chips and no
                    // click listener are set.
                    if (list == null || list.isEmpty()) {
                        return unit;
                    }
                    ArrayList selectedTags = new ArrayList<>();
                    for (Tag tag : (List<Tag>) list) {
                        // A tag is selected when its name appears anywhere inside the clip's tags
                        // text, case-sensitive. Example: tags text "work,party" selects both
                        // "work" and "art".
                        if (StringsKt.contains(clip.getTags(), tag.getName(), false)) {
                            selectedTags.add(tag);
                        }
                    }
                    for (Tag clipName : (ArrayList<Tag>) selectedTags) {
                        View inflate = clipActivity.getLayoutInflater().inflate(R.layout.item_selected_tag, null, false);
                        // The chip layout must contain a view with id name. Without it a
                        // NullPointerException naming that resource is thrown, in the style of
                        // generated view bindings.
                        AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.name);
                        if (nameView != null) {
                            LinearLayoutCompat root = (LinearLayoutCompat) inflate;
                            nameView.setText(StringsKt.trim(clipName.getName()).toString());
                            // The background is cast to GradientDrawable, and Color.parseColor
                            // throws IllegalArgumentException on a malformed color string. Either
                            // failure ends the loop and leaves the chips added so far.
                            Drawable drawable = nameView.getBackground();
                            ((GradientDrawable) drawable).setColor(Color.parseColor(clipName.getColor()));
                            ActivityClipBinding activityClipBinding3 = clipActivity.binding;
                            if (activityClipBinding3 != null) {
                                activityClipBinding3.tagFlexboxLayout.addView(root);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.name)));
                            return null;
                        }
                    }
                    ActivityClipBinding activityClipBinding4 = clipActivity.binding;
                    if (activityClipBinding4 != null) {
                        // ClickDispatcher kind 1 receives both the activity and the clip, so a tap
                        // on the row acts on this clip.
                        activityClipBinding4.tagFlexboxLayout.setOnClickListener(new ClickDispatcher(clipActivity, clip, (byte) 1));
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                case 5: {
                    // Task 5 publishes the cached image in argument to the shared Pictures
                    // collection under a name built from the clip's title, and returns the new
                    // content Uri or null.
                    ResultKt.throwOnFailure(obj);
                    ClipActivity clipActivity = (ClipActivity) this.owner;
                    File cachedFile = (File) this.argument;
                    Clip clip2 = clipActivity.clip;
                    if (clip2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clip");
                        throw null;
                    }
                    String rawTitle = clip2.getTitle();
                    // An empty title falls back to "clipboard_image" before any filtering.
                    if (rawTitle.length() == 0) {
                        rawTitle = "clipboard_image";
                    }
                    // A missing or non-regular cached file returns null before any MediaStore row
                    // is created.
                    if (!cachedFile.isFile()) {
                        return null;
                    }
                    StringBuilder sb = new StringBuilder();
                    // Only letters, digits, underscore and hyphen are kept. Example: "My
                    // clip!.png" becomes "Myclippng".
                    for (int index = 0; index < rawTitle.length(); index++) {
                        char element = rawTitle.charAt(index);
                        if (Character.isLetterOrDigit(element) || element == '_' || element == '-') {
                            sb.append(element);
                        }
                    }
                    String cleanedTitle = sb.toString();
                    // If filtering removes every character, as for "!!!", the default name is used
                    // again.
                    String fileName = cleanedTitle.length() != 0 ? cleanedTitle : "clipboard_image";
                    ContentValues values = new ContentValues();
                    long time = System.currentTimeMillis();
                    // The millisecond timestamp keeps names apart between saves, giving names like
                    // "Myclippng-<millis>.webp".
                    values.put("_display_name", fileName + "-" + time + ".webp");
                    values.put("mime_type", "image/webp");
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 29 the image goes under Pictures/Clipboard and is marked pending,
                    // which keeps it hidden from other apps until the copy finishes. Older
                    // versions get neither value.
                    if (sdkInt >= 29) {
                        values.put("relative_path", Environment.DIRECTORY_PICTURES + "/Clipboard");
                        values.put("is_pending", Integer.valueOf(1));
                    }
                    Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    Uri insertedUri = clipActivity.getContentResolver().insert(collection, values);
                    // A failed insert returns null and nothing needs cleaning up.
                    if (insertedUri == null) {
                        return null;
                    }
                    try {
                        OutputStream imageOutputStream = clipActivity.getContentResolver().openOutputStream(insertedUri);
                        // A null stream throws here, and the catch below then deletes the row just
                        // inserted.
                        if (imageOutputStream == null) {
                            throw new IllegalStateException("Could not open image output stream");
                        }
                        try {
                            FileInputStream cachedInput = new FileInputStream(cachedFile);
                            try {
                                ByteStreamsKt.copyTo(cachedInput, imageOutputStream, 8192);
                            } catch (Throwable e11) {
                                try {
                                    throw e11;
                                } catch (Throwable e12) {
                                    CloseableKt.closeFinally(cachedInput, e11);
                                    throw e12;
                                }
                            }
                            cachedInput.close();
                        } catch (Throwable e14) {
                            try {
                                throw e14;
                            } catch (Throwable e15) {
                                CloseableKt.closeFinally(imageOutputStream, e14);
                                throw e15;
                            }
                        }
                        imageOutputStream.close();
                        // The pending flag is cleared only after the bytes are written and the
                        // stream is closed.
                        if (sdkInt >= 29) {
                            ContentResolver contentResolver = clipActivity.getContentResolver();
                            ContentValues publishedValues = new ContentValues();
                            publishedValues.put("is_pending", Integer.valueOf(0));
                            contentResolver.update(insertedUri, publishedValues, null, null);
                        }
                        return insertedUri;
                    } catch (Throwable e13) {
                        // Any failure after the insert removes the row and rethrows, so no
                        // half-written image stays in the collection.
                        clipActivity.getContentResolver().delete(insertedUri, null, null);
                        throw e13;
                    }
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    // Task 6 shows only the first native ad in owner. An empty list leaves the ad
                    // views as they were.
                    NativeAd nativeAd = (NativeAd) CollectionsKt.firstOrNull((List) this.owner);
                    if (nativeAd != null) {
                        ClipActivity clipActivity = (ClipActivity) this.argument;
                        // Background, text and accent colors are taken from the activity's theme
                        // attributes, so the ad follows the current theme.
                        NativeTemplateStyle styles = new NativeTemplateStyle();
                        styles.backgroundDrawable = ContextCompat.getDrawable(clipActivity, R.drawable.bg_ad_native);
                        styles.primaryTextColor = ResourcesHelper.color(clipActivity, ThemeManager.resolveAttr(R.attr.colorOnSurface, clipActivity, "ClipActivity"));
                        styles.secondaryTextColor = ResourcesHelper.color(clipActivity, ThemeManager.resolveAttr(R.attr.secondaryTextColor, clipActivity, "ClipActivity"));
                        int accentColor = ResourcesHelper.color(clipActivity, ThemeManager.resolveAttr(R.attr.colorPrimary, clipActivity, "ClipActivity"));
                        styles.backgroundColor = new ColorDrawable(accentColor);
                        // The template gets its styles before the ad is attached, and is made
                        // visible only after both.
                        TemplateView adTemplate = (TemplateView) clipActivity.findViewById(R.id.ad_template);
                        adTemplate.setStyles(styles);
                        adTemplate.setNativeAd(nativeAd);
                        adTemplate.setVisibility(View.VISIBLE);
                        ActivityClipBinding activityClipBinding5 = clipActivity.binding;
                        if (activityClipBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityClipBinding5.closeAd.setVisibility(View.VISIBLE);
                        ActivityClipBinding activityClipBinding6 = clipActivity.binding;
                        if (activityClipBinding6 != null) {
                            // ClickDispatcher kind 2 receives the ad template and the activity,
                            // tying the close button to this ad.
                            activityClipBinding6.closeAd.setOnClickListener(new ClickDispatcher(adTemplate, clipActivity, (byte) 2));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return unit;
                }
                case 7: {
                    ResultKt.throwOnFailure(obj);
                    ClipActivity clipActivity = (ClipActivity) this.owner;
                    // Task 7 copies the text in argument and then shows a short confirmation
                    // toast.
                    ClipboardUtils.copyText(clipActivity, (String) this.argument);
                    ToastUtils.showShortResId(clipActivity, R.string.new_text_copied);
                    return unit;
                }
                // can't compile: fragment.m0 / I(null) are androidx Fragment's package-private mLayoutInflater / performGetLayoutInflater; ClipFlowBinding.folderTabs and the fragment's folders stand nowhere (another version's list)
                // case 8: {
                    // List folders = (List) this.owner;
                    // mfd.b(obj);
                    // ClipFlowFragment fragment = (ClipFlowFragment) this.argument;
                    // fragment.folders = folders;
                    // ClipFlowBinding flowBinding = fragment.binding;
                    // String str2 = "binding";
                    // if (flowBinding == null) {
                        // Intrinsics.throwUninitializedPropertyAccessException(str2);
                        // throw null;
                    // }
                    // // With no folders, the tab strip is hidden (8 is GONE) and no selection is
                    // // made.
                    // flowBinding.folderTabs.setVisibility(!folders.isEmpty() ? View.VISIBLE : View.GONE);
                    // if (!folders.isEmpty()) {
                        // int currentFolderId = fragment.getFolderViewModel().getSelectedFolderId();
                        // boolean currentStillExists = false;
                        // // The current folder is kept only when the selection was already restored
                        // // and the folder is still present. Otherwise the saved id or the first
                        // // folder is picked.
                        // if (fragment.getFolderViewModel().selectionRestored && !folders.isEmpty()) {
                            // for (Object folder : folders) {
                                // if (((Folder) folder).getId() == currentFolderId) {
                                    // currentStillExists = true;
                                    // break;
                                // }
                            // }
                        // }
                        // if (!currentStillExists) {
                            // Context context = fragment.o();
                            // int savedFolderId = Integer.MIN_VALUE;
                            // // Integer.MIN_VALUE stands for "nothing saved". When there is no
                            // // context, or no stored value, no folder id can match it, so the first
                            // // folder is chosen.
                            // if (context != null) {
                                // savedFolderId = AppSettings.getInt(Integer.MIN_VALUE, context, "last_folder_id");
                            // }
                            // Folder savedFolder = null;
                            // for (Object next : folders) {
                                // if (((Folder) next).getId() == savedFolderId) {
                                    // savedFolder = (Folder) next;
                                    // break;
                                // }
                            // }
                            // // Example: saved id 7 with folders [3, 5] selects 3 and then stores 3.
                            // // A saved 5 is selected and not written back.
                            // int folderIdToSelect = savedFolder != null ? savedFolder.getId() : ((Folder) r11.A(folders)).getId();
                            // fragment.getFolderViewModel().selectFolder(folderIdToSelect);
                            // if (folderIdToSelect != savedFolderId) {
                                // Context context1 = fragment.o();
                                // if (context1 != null) {
                                    // AppSettings.put(context1, "last_folder_id", folderIdToSelect, 24);
                                // }
                            // }
                        // }
                        // ClipFlowBinding flowBinding2 = fragment.binding;
                        // if (flowBinding2 == null) {
                            // Intrinsics.throwUninitializedPropertyAccessException(str2);
                            // throw null;
                        // }
                        // flowBinding2.folderTabs.removeAllViews();
                        // for (Folder folder : (List<Folder>) folders) {
                            // LayoutInflater layoutInflater = fragment.m0;
                            // if (layoutInflater == null) {
                                // layoutInflater = fragment.I(null);
                                // fragment.m0 = layoutInflater;
                            // }
                            // ClipFlowBinding flowBinding3 = fragment.binding;
                            // if (flowBinding3 != null) {
                                // View tabView = layoutInflater.inflate(R.layout.folder_tab, flowBinding3.folderTabs, false);
                                // int folderId = folder.getId();
                                // // The tab's tag holds the folder id, so each tab can be matched to
                                // // its folder later.
                                // tabView.setTag(Integer.valueOf(folderId));
                                // ((TextView) tabView.findViewById(R.id.tvFolderName))
                                        // .setText(folder.getId() == Folders.ALL.getId() ? fragment.s(R.string.folder_all) : folder.getName());
                                // tabView.setSelected(folder.getId() == fragment.getFolderViewModel().getSelectedFolderId());
                                // tabView.setOnClickListener(new ClipClickListener(fragment, folder, (byte) 3));
                                // ClipFlowBinding flowBinding4 = fragment.binding;
                                // if (flowBinding4 != null) {
                                    // flowBinding4.folderTabs.addView(tabView);
                                // } else {
                                    // Intrinsics.throwUninitializedPropertyAccessException(str2);
                                    // throw null;
                                // }
                            // } else {
                                // Intrinsics.throwUninitializedPropertyAccessException(str2);
                                // throw null;
                            // }
                        // }
                    // }
                    // return unit;
                // }
                case 9:
                    ResultKt.throwOnFailure(obj);
                    // Task 9 shares the clip list in argument and returns whatever
                    // ClipSharing.share produces.
                    return ClipSharing.share((Context) this.owner, (List) this.argument);
                // can't compile: ClipSource here is the analytics enum, and ClipboardReader.read gives the clipboard's text (its first-commit caller ClipboardRetryLoop hands it on as text); the sealed clipboard value this case reads (ClipSourceValue.value, kin of ShareAttachmentUtil's TextSource/UriSource) stands nowhere
                // case 10: {
                    // mfd.b(obj);
                    // Context applicationContext = (Context) this.owner;
                    // ClipSource clipboardSource = new ClipboardReader(Objects.requireNonNull(applicationContext)).read();
                    // ClipSourceValue current = clipboardSource instanceof ClipSourceValue ? (ClipSourceValue) clipboardSource : null;
                    // // The clipboard is cleared only when Intrinsics.areEqual reports that its current value
                    // // matches the argument. A clip copied afterwards is left alone, and a
                    // // non-value clipboard compares as null.
                    // if (Intrinsics.areEqual(current != null ? current.value : null, ((ClipSourceValue) (ClipSource) this.argument).value)) {
                        // ClipboardUtils.clear(applicationContext);
                    // }
                    // return unit;
                // }
                case 11: {
                    // Task 11 stores the image behind a content Uri. It copies it to a temporary
                    // file while computing an MD5 digest and enforcing a size cap, then creates or
                    // reuses a full image and a thumbnail named by that digest, and returns a
                    // StoredImage built from the files as stored.
                    ResultKt.throwOnFailure(obj);
                    ImageCompressor compressor = (ImageCompressor) this.owner;
                    BackupDirectory backupDirectory = compressor.storage;
                    File clipDirectory = backupDirectory.directory;
                    if (!clipDirectory.exists()) {
                        clipDirectory.mkdirs();
                    }
                    Uri uri = (Uri) this.argument;
                    Context context3 = compressor.appContext;
                    // The temporary copy lives in the app cache directory. Its random name keeps
                    // concurrent imports apart.
                    File pendingFile = File.createTempFile("clipboard-image-", ".source", context3.getCacheDir());
                    // The digest only names the stored files, so identical image bytes lead to the
                    // same imageFile and thumbnailFile arguments.
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    // The temporary source copy is removed on success and on failure.
                    try {
                        // A null input stream becomes an IOException that names the Uri.
                        InputStream contentInputStream = context3.getContentResolver().openInputStream(uri);
                        if (contentInputStream == null) {
                            throw new IOException("Unable to open clipboard image URI: " + uri);
                        }
                        long totalBytes = 0L;
                        try {
                            FileOutputStream output = new FileOutputStream(pendingFile);
                            try {
                                byte[] buffer4 = new byte[16384];
                                while (true) {
                                    int bytesRead = contentInputStream.read(buffer4);
                                    if (bytesRead < 0) {
                                        break;
                                    }
                                    totalBytes += (long) bytesRead;
                                    // The cap is checked after adding each chunk, so exactly
                                    // 52428800 bytes pass while 52428801 throw, and the read stops
                                    // at that chunk.
                                    if (totalBytes > 52428800L) {
                                        throw new IOException("Clipboard image exceeds 52428800 bytes");
                                    }
                                    // Each chunk is hashed and written in the same step, so the
                                    // digest covers exactly the bytes kept in the temporary file.
                                    md.update(buffer4, 0, bytesRead);
                                    output.write(buffer4, 0, bytesRead);
                                }
                            } catch (Throwable e14) {
                                try {
                                    throw e14;
                                } catch (Throwable e15) {
                                    CloseableKt.closeFinally(output, e14);
                                    throw e15;
                                }
                            }
                            output.close();
                        } catch (Throwable e16) {
                            try {
                                throw e16;
                            } catch (Throwable e17) {
                                CloseableKt.closeFinally(contentInputStream, e16);
                                throw e17;
                            }
                        }
                        contentInputStream.close();
                        // An empty source throws before any hashing result is used or any stored
                        // file is touched.
                        if (totalBytes == 0L) {
                            throw new IOException("Clipboard image is empty");
                        }
                        byte[] digest = md.digest();
                        // The digest bytes are joined with no separator, each formatted by
                        // FormatterLambda kind 6. The limit -1 means no truncation, so the "..."
                        // marker never appears.
                        String hash = ArraysKt.joinToString(digest, "", "", "", -1, "...", new FormatterLambda((byte) 6));
                        File mediaFile = backupDirectory.imageFile(hash);
                        File thumbnailFile = backupDirectory.thumbnailFile(hash);
                        // A full image is rebuilt only when no valid file exists for this hash or
                        // the stored one is over 20971520 bytes. The thumbnail uses the same rule
                        // with 2097152 bytes, so an earlier import of the same bytes is reused.
                        boolean needsImageCompression = !BackupDirectory.isValidFile(backupDirectory.imageFile(hash)) || mediaFile.length() > 20971520L;
                        boolean needsThumbnailCompression = !BackupDirectory.isValidFile(backupDirectory.thumbnailFile(hash)) || thumbnailFile.length() > 2097152L;
                        if (needsImageCompression || needsThumbnailCompression) {
                            // The source is decoded only when at least one of the two files must
                            // be rebuilt.
                            Bitmap original = compressor.decodeClipboardImage(pendingFile);
                            try {
                                // The full image is scaled to at most 4096 pixels on its longer
                                // side. scaleToMaxDimension may return the same bitmap, which is
                                // why the finally blocks compare identities before recycling.
                                Bitmap source = ImageCompressor.scaleToMaxDimension(original, 4096);
                                try {
                                    if (needsImageCompression) {
                                        mediaFile.delete();
                                        ImageCompressor.compressBelowLimit(source, mediaFile, 85, 20971520L);
                                    }
                                    if (needsThumbnailCompression) {
                                        thumbnailFile.delete();
                                        // The thumbnail is scaled to 320 pixels from the already
                                        // scaled source, not from the original.
                                        Bitmap thumbnailSource = ImageCompressor.scaleToMaxDimension(source, 320);
                                        try {
                                            ImageCompressor.compressBelowLimit(thumbnailSource, thumbnailFile, 78, 2097152L);
                                        } finally {
                                            // Each intermediate bitmap is recycled only when it is
                                            // a separate object from the one the outer level still
                                            // holds. The original is recycled last in every case.
                                            if (thumbnailSource != source) {
                                                thumbnailSource.recycle();
                                            }
                                        }
                                    }
                                } finally {
                                    if (source != original) {
                                        source.recycle();
                                    }
                                }
                            } finally {
                                original.recycle();
                            }
                        }
                        // Sizes are read back from the files on disk, so the result describes what
                        // is stored, including files reused from an earlier import.
                        Pair mediaSize = ImageCompressor.getImageSize(mediaFile);
                        Object mediaHeight = mediaSize.getSecond();
                        Object mediaWidth = mediaSize.getFirst();
                        Pair thumbnailSize = ImageCompressor.getImageSize(thumbnailFile);
                        Object thumbnailHeight = thumbnailSize.getSecond();
                        Object thumbnailWidth = thumbnailSize.getFirst();
                        // Any zero or negative dimension in either file throws instead of
                        // returning an unusable record.
                        if (((Number) mediaWidth).intValue() <= 0 || ((Number) mediaHeight).intValue() <= 0
                                || ((Number) thumbnailWidth).intValue() <= 0 || ((Number) thumbnailHeight).intValue() <= 0) {
                            throw new IOException("Could not read processed image dimensions");
                        }
                        // The size limits are checked again here because reused files skipped
                        // compression and compressBelowLimit's result is not checked above.
                        if (mediaFile.length() > 20971520L) {
                            throw new IOException("Compressed image exceeds 20971520 bytes");
                        }
                        if (thumbnailFile.length() > 2097152L) {
                            throw new IOException("Compressed thumbnail exceeds 2097152 bytes");
                        }
                        // Dimensions and byte lengths are taken after the checks, so the record
                        // matches files that passed them.
                        return new StoredImage(hash, mediaFile, thumbnailFile, ((Number) mediaWidth).intValue(),
                                ((Number) mediaHeight).intValue(), mediaFile.length(), ((Number) thumbnailWidth).intValue(),
                                ((Number) thumbnailHeight).intValue(), thumbnailFile.length());
                    } finally {
                        // The temporary source copy is deleted even when decoding, compression or
                        // one of the checks throws.
                        pendingFile.delete();
                    }
                }
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    Context context4 = (Context) this.owner;
                    Clip clip3 = (Clip) this.argument;
                    // Task 12 wraps the single clip in a one-element list and shares it the same
                    // way as task 9.
                    return ClipSharing.share(context4, CollectionsKt.listOf(clip3));
                }
                case 13:
                    return showFloatingWindow(obj);
                // can't compile: see launchClipJobOnce
                // case 14:
                    // return launchClipJobOnce(obj);
                case 15:
                    return isNotNewerThan(obj);
                case 16: {
                    ResultKt.throwOnFailure(obj);
                    SnapshotStateList items = (SnapshotStateList) this.owner;
                    // The list is cleared and refilled from argument, so its order and duplicates
                    // follow the new list exactly.
                    items.clear();
                    items.addAll((List) this.argument);
                    return unit;
                }
                case 17:
                    return saveWebhookUrl(obj);
                // can't compile: see runBlockingCancellable
                // case 18:
                    // return runBlockingCancellable(obj);
                case 19:
                    return observeLifecycle(obj);
                case 20: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope2 = (CoroutineScope) this.owner;
                    throw null;
                }
                case 21:
                    return trackOnboardingStep(obj);
                case 22:
                    return updateFloatingClips(obj);
                // can't compile: see runBlockingOnDispatcher
                // case 23:
                    // return runBlockingOnDispatcher(obj);
                // can't compile: see renderTagChips
                // case 24:
                    // return renderTagChips(obj);
                case 25:
                    return startSettingsJobs(obj);
                case 26:
                    return hasMissingKeys(obj);
                // can't compile: see refreshIfEnabled
                // case 27:
                    // return refreshIfEnabled(obj);
                case 27:
                    throw new IllegalStateException("Task " + this.taskId + " is not built");
                default: {
                    // Task 28 and any other unmatched id. It logs the reward event, then either
                    // shows a loaded rewarded ad or arranges for one to load.
                    ResultKt.throwOnFailure(obj);
                    AnalyticsLogger.logEvent("trial_rewarded");
                    ComposeDialogFragment screen = (ComposeDialogFragment) this.owner;
                    // contentHost must be set before this runs, otherwise an
                    // UninitializedPropertyAccessException names rewardAdHelper.
                    PaywallManager rewardAdHelper = screen.contentHost;
                    if (rewardAdHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rewardAdHelper");
                        throw null;
                    }
                    ComposeView trialModal = (ComposeView) this.argument;
                    // Both listeners are installed before any show or load, so callbacks from this
                    // attempt reach this screen and its modal.
                    RewardListener quantEntity = new RewardListener(screen, trialModal, 1);
                    TrialAdDismissListener resByteArray = new TrialAdDismissListener(screen, 1);
                    rewardAdHelper.onRewarded = quantEntity;
                    rewardAdHelper.onDismissed = resByteArray;
                    // Without a loaded ad, an ongoing load only gets pendingShow set instead of a
                    // second load starting, and otherwise load(true) begins one. A loaded ad is
                    // shown at once.
                    if (rewardAdHelper.loadedAd == null) {
                        if (rewardAdHelper.loading) {
                            rewardAdHelper.pendingShow = true;
                        } else {
                            rewardAdHelper.load(true);
                        }
                    } else {
                        rewardAdHelper.show();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow keeps the exact exception, so callers receive the
            // original IOException or IllegalStateException rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable object is thrown as it is.
        // The declared RuntimeException return is never produced and only lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
