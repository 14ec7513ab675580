package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.PinnableContainerKt;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.FolderActivity;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.platform.Platform;

/**
 * One closure type shared by many call sites. kind selects which body runs, and first and second
 * are that body's two captured values, cast to the types each case expects. Pairing a kind with
 * the wrong argument types fails with ClassCastException when invoke runs, not at construction.
 */
public final class DispatchFunction implements Function0 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchFunction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AgentViewModel agentViewModel = (AgentViewModel) this.first;
                String str = ((PlannedAction) this.second).id;
                agentViewModel.getClass();
                MutableStateFlow stateCell = agentViewModel.stateFlow;
                ToggleSelectionState toggleSelectionState = (ToggleSelectionState) stateCell.getValue();
                // Read from the snapshot taken before the update loop. The logged "selected" value
                // is its negation, so it reflects the state this call saw, even if another writer
                // changes the set before the loop commits.
                boolean contains = toggleSelectionState.selectedIds.contains(str);
                Object value;
                ToggleSelectionState currentState;
                Set updatedSet;
                // Retry loop: each pass rebuilds the set from the latest value, and compareAndSet
                // only commits if no other write came in between, so concurrent toggles are not
                // lost.
                do {
                    value = stateCell.getValue();
                    currentState = (ToggleSelectionState) value;
                    Set set = currentState.selectedIds;
                    if (!set.contains(str)) {
                        updatedSet = SetsKt.plus(set, str);
                    } else {
                        // Sized from the current set, which holds the id, so the rebuilt set never
                        // needs to grow.
                        updatedSet = new LinkedHashSet<>(MapsKt.mapCapacity(set.size()));
                        // Drops only the first element equal to the toggled id
                        boolean removed = false;
                        for (Object next : set) {
                            if (!removed && Intrinsics.areEqual(next, str)) {
                                removed = true;
                            } else {
                                updatedSet.add(next);
                            }
                        }
                    }
                } while (!stateCell.compareAndSet(value, ToggleSelectionState.copy(currentState, null, false, false, null, updatedSet, null, null, null, false, null, null, null, 4079)));
                // Uses the pre-loop snapshot. Nothing is logged when there is no action list or no
                // item with this id.
                PlanResult itemList = (PlanResult) toggleSelectionState.reviewPlan;
                if (itemList != null) {
                    Object found = null;
                    Iterator it = itemList.actions.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((PlannedAction) next).id.equals(str)) {
                            found = next;
                            break;
                        }
                    }
                    PlannedAction actionItem = (PlannedAction) found;
                    if (actionItem != null) {
                        AnalyticsLogger.logEvent("agent_action_toggle", new EventParam("source", agentViewModel.sourceTag), new EventParam("action_type", actionItem.type.key), new EventParam("selected", !contains ? "true" : "false"));
                    }
                }
                return Unit.INSTANCE;
            }
            // Can't compile: KeyEventDispatcher.dispatch is AndroidComposeView's super.dispatchKeyEvent call, which the
            // served Compose ui 1.7.0 makes through access$dispatchKeyEvent$s408734394, a synthetic accessor javac does not see.
            // case 1:
            //     return KeyEventDispatcher.dispatch((KeyEventDispatcher) this.first, (KeyEvent) this.second);
            // Can't compile: DragState is Compose ui's ScrollObservationScope and MeasureHost its
            // AndroidComposeViewAccessibilityDelegateCompat, whose currentSemanticsNodes, boundsInScreen, view, focused ids
            // and pending scroll maps are private in the served ui-android 1.7.0.
            // case 2: {
            //     DragState dragState = (DragState) this.first;
            //     MeasureHost measureHost = (MeasureHost) this.second;
            //     AnimatedFloatProvider horizontalProvider = dragState.horizontalValue;
            //     AnimatedFloatProvider verticalProvider = dragState.verticalValue;
            //     Float oldX = dragState.oldX;
            //     Float oldY = dragState.oldY;
            //     // The delta is 0 when either the provider or the previous value is missing. For
            //     // example, the first call for a provider only records a baseline and causes no
            //     // invalidation.
            //     float deltaX = (horizontalProvider != null && oldX != null) ? ((Number) horizontalProvider.current.invoke()).floatValue() - oldX.floatValue() : 0.0f;
            //     float deltaY = (verticalProvider != null && oldY != null) ? ((Number) verticalProvider.current.invoke()).floatValue() - oldY.floatValue() : 0.0f;
            //     if (deltaX != 0.0f || deltaY != 0.0f) {
            //         int virtualId = measureHost.toVirtualId(dragState.nodeId);
            //         NodeHolder primaryHolder = (NodeHolder) measureHost.currentNodes().get(measureHost.primaryNodeId);
            //         if (primaryHolder != null) {
            //             // An IllegalStateException from one bounds update is swallowed, so the
            //             // other invalidator and the view invalidate still run.
            //             try {
            //                 Invalidator invalidator = measureHost.primaryInvalidator;
            //                 if (invalidator != null) {
            //                     invalidator.update(measureHost.boundsOf(primaryHolder));
            //                 }
            //             } catch (IllegalStateException ignored) {
            //             }
            //         }
            //         NodeHolder secondaryHolder = (NodeHolder) measureHost.currentNodes().get(measureHost.secondaryNodeId);
            //         if (secondaryHolder != null) {
            //             try {
            //                 Invalidator invalidator = measureHost.secondaryInvalidator;
            //                 if (invalidator != null) {
            //                     invalidator.update(measureHost.boundsOf(secondaryHolder));
            //                 }
            //             } catch (IllegalStateException ignored) {
            //             }
            //         }
            //         measureHost.view.invalidate();
            //         NodeHolder nodeHolder = (NodeHolder) measureHost.currentNodes().get(virtualId);
            //         if (nodeHolder != null) {
            //             NodeAttributes nodeAttributes = nodeHolder.attributes;
            //             if (nodeAttributes != null) {
            //                 NodeLayout nodeLayout = nodeAttributes.layout;
            //                 if (nodeLayout != null) {
            //                     // Providers are registered under the virtual id only when the node
            //                     // has a layout to report.
            //                     if (horizontalProvider != null) {
            //                         measureHost.horizontalProviders.put(virtualId, horizontalProvider);
            //                     }
            //                     if (verticalProvider != null) {
            //                         measureHost.verticalProviders.put(virtualId, verticalProvider);
            //                     }
            //                     measureHost.onNodeChanged(nodeLayout);
            //                 }
            //             }
            //         }
            //     }
            //     // Previous values are stored even when nothing moved, so the next call measures
            //     // its delta from this frame.
            //     if (horizontalProvider != null) {
            //         dragState.oldX = (Float) horizontalProvider.current.invoke();
            //     }
            //     if (verticalProvider != null) {
            //         dragState.oldY = (Float) verticalProvider.current.invoke();
            //     }
            //     return Unit.INSTANCE;
            // }
            case 3:
                ((Ref.ObjectRef) this.first).element = ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            // Not pointed: ActionSink (its accept) is a library consumer not identified among the served jars; nothing built makes kind 4.
            // case 4:
            //     ((ActionSink) this.first).accept(this.second);
            //     return Unit.INSTANCE;
            // Not pointed: ConsumerHolder (a public Function0 field block) not identified among the served jars; nothing built makes kind 5.
            // case 5:
            //     ((ConsumerHolder) this.first).block = (Function0) this.second;
            //     return Unit.INSTANCE;
            // Can't compile: OutlinedShape is foundation's BackgroundNode (getOutline's observeReads block), whose outline
            // field is private in the served foundation-android 1.7.0; OutlineDrawScope's canvas size is LayoutNodeDrawScope's
            // getSize-NH-jbRc, a mangled name.
            // case 6: {
            //     OutlinedShape outlinedShape = (OutlinedShape) this.first;
            //     OutlineDrawScope drawScope = (OutlineDrawScope) this.second;
            //     outlinedShape.outline = outlinedShape.shape.createOutline_Pq9zytI(drawScope.canvasScope.getSize(), drawScope.getLayoutDirection(), drawScope);
            //     return Unit.INSTANCE;
            // }
            // Can't compile: DisposableRegistry's registry is WorkManager's ConstraintTracker, whose lock and listeners
            // are private in the served work-runtime 2.9.1 (its own removeListener does this).
            // case 7: {
            //     DisposableRegistry disposableRegistry = (DisposableRegistry) this.first;
            //     RegisteredListener listener = (RegisteredListener) this.second;
            //     ListenerRegistry listenerRegistry = disposableRegistry.registry;
            //     // Removal, the emptiness check and shutdown all happen under one lock, so shutdown
            //     // runs once, when the last registered listener leaves. Removing an unknown
            //     // listener never shuts down, even if the list is empty.
            //     synchronized (listenerRegistry.lock) {
            //         if (listenerRegistry.listeners.remove(listener) && listenerRegistry.listeners.isEmpty()) {
            //             listenerRegistry.shutdown();
            //         }
            //     }
            //     return Unit.INSTANCE;
            // }
            // Can't compile: ValueWithSource is Compose's TextFieldValue, whose selection and composition are read
            // through getSelection-d9O1mEE and getComposition-MzsxiRA, mangled names (RangeUtils.sameRange: TextRange.equals-impl0).
            // case 8: {
            //     ValueWithSource newValue = (ValueWithSource) this.first;
            //     MutableStateHolder holder = (MutableStateHolder) this.second;
            //     // Writes only when the range or the extra value differs. If both match, the held
            //     // value stays as it is.
            //     if (!RangeUtils.sameRange(newValue.range, ((ValueWithSource) holder.getValue()).range) || !Checks.areEqual(newValue.extra, ((ValueWithSource) holder.getValue()).extra)) {
            //         holder.setValue(newValue);
            //     }
            //     return Unit.INSTANCE;
            // }
            // Can't compile: TransformState is foundation's TextLinkScope, whose annotators list is private in the served
            // foundation-android 1.7.0 (only the synthetic access$getAnnotators$p reads it).
            // case 9: {
            //     TransformState transformState = (TransformState) this.first;
            //     StyledText text = (StyledText) this.second;
            //     // With no state, the passed text is returned unchanged. Otherwise the passed text
            //     // is ignored and the state's text is used. Transforms run in list order, and the
            //     // result is stored back, so a later call starts from the transformed text.
            //     if (transformState != null) {
            //         ListCollection listCollection = transformState.transforms;
            //         boolean empty = listCollection.isEmpty();
            //         text = transformState.text;
            //         if (!empty) {
            //             StyledTextBuilder builder = new StyledTextBuilder(text);
            //             int size = listCollection.size();
            //             for (int i = 0; i < size; i++) {
            //                 ((Callback3) listCollection.get(i)).invoke(builder);
            //             }
            //             text = builder.result;
            //         }
            //         transformState.text = text;
            //     }
            //     return text;
            // }
            // Can't compile: ContextInfo is Compose's LayoutCoordinates and ValueFactory.create/UnsignedUtils.convert the
            // Rect-tz77jQw and IntSize toSize-ozmzZPI of a value class, mangled names (a bring-into-view bounds provider).
            // case 10: {
            //     Function0 boundsProvider = (Function0) this.first;
            //     ContextInfo contextInfo = (ContextInfo) this.second;
            //     // A non-null result from the provider wins. Otherwise the fallback spans 0 to the
            //     // context size, or is null when the context is unavailable.
            //     if (boundsProvider != null) {
            //         TextFieldBounds textFieldBounds = (TextFieldBounds) boundsProvider.invoke();
            //         if (textFieldBounds != null) {
            //             return textFieldBounds;
            //         }
            //     }
            //     if (!contextInfo.isAvailable()) {
            //         contextInfo = null;
            //     }
            //     if (contextInfo != null) {
            //         return ValueFactory.create(0L, UnsignedUtils.convert(contextInfo.size));
            //     }
            //     return null;
            // }
            // Not pointed: CallbackHolder.listener / CallbackArgs not identified among the served jars; nothing built makes kind 11.
            // case 11:
            //     ((CallbackHolder) this.first).listener.invoke((CallbackArgs) this.second);
            //     return Unit.INSTANCE;
            case 12: {
                String workSpecId = (String) this.first;
                WorkManagerImpl workerStarter = (WorkManagerImpl) this.second;
                WorkDatabase workDatabase = workerStarter.getWorkDatabase();
                workDatabase.getClass();
                // Can't compile: WorkerRunnable kind 1 is WorkManager's cancel-by-name transaction body, which calls
                // CancelWorkRunnable.cancel(WorkManagerImpl, String), package-private in the served work-runtime 2.9.1.
                // WorkerRunnable workerRunnable = new WorkerRunnable(workDatabase, workSpecId, workerStarter, (byte) 1);
                // The work change runs in one transaction, and scheduling runs only after it
                // returns, so the schedulers read committed rows.
                // workDatabase.runInTransaction(new TransactionRunnable(workerRunnable, (byte) 0));
                Schedulers.schedule(workerStarter.getConfiguration(), workDatabase, workerStarter.getSchedulers());
                return Unit.INSTANCE;
            }
            case 13: {
                WorkManagerImpl workerStarter = (WorkManagerImpl) this.first;
                UUID id = (UUID) this.second;
                WorkDatabase workDatabaseWrapper = workerStarter.getWorkDatabase();
                workDatabaseWrapper.getClass();
                // Can't compile: WorkRunnable kind 10 is WorkManager's cancel-by-id transaction body, which calls
                // CancelWorkRunnable.cancel(WorkManagerImpl, String), package-private in the served work-runtime 2.9.1.
                // WorkRunnable workRunnable = new WorkRunnable(workerStarter, id, (byte) 10);
                // Same order as the case above: the transaction finishes first, then the
                // schedulers run.
                // workDatabaseWrapper.runInTransaction(new TransactionRunnable(workRunnable, (byte) 0));
                Schedulers.schedule(workerStarter.getConfiguration(), workerStarter.getWorkDatabase(), workerStarter.getSchedulers());
                return Unit.INSTANCE;
            }
            case 14: {
                Context context = (Context) this.first;
                ComposeView composeView = (ComposeView) this.second;
                AnalyticsLogger.logEvent("onboarding_banner_dismiss");
                // Persisting the flag keeps the banner dismissed on later launches. Gone, the view
                // also stops taking layout space.
                SharedPrefsHelper.putValue(context, "onboarding_banner_dismissed_v1", Boolean.TRUE, 24);
                composeView.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            // Not pointed: the copy's review and desktop-trial prompts read a copy count (copyCount) that neither the
            // main screen's view model nor the list's holds, as no code of the tree counts copies, and the review
            // request (RatingRequester, ReviewState: Play In-App Review, not served) stands nowhere. Its setAction line
            // can't compile: ClickHandler (kind 2) is not built, its case 1 can't compile (see the README). Nothing built
            // makes kind 15 (its makers ComposeSurfaceKt and DispatchingFunction are left out).
            // case 15: {
            //     ClipListFragment clipListFragment = (ClipListFragment) this.first;
            //     Clip clip = (Clip) this.second;
            //     UnitValue unit = Unit.INSTANCE;
            //     AnalyticsLogger.logEvent("copy");
            //     HostActivity host = clipListFragment.getHostActivity();
            //     if (host != null) {
            //         boolean isMain = host instanceof MainActivity;
            //         // Whether something on screen should hold back the review prompt
            //         boolean blocked;
            //         if (isMain) {
            //             MainActivity mainActivity = (MainActivity) host;
            //             if (mainActivity.isBlocking() || AppForeground.active.get()) {
            //                 blocked = true;
            //             } else if (!KeyguardUtils.hasDialog(mainActivity.fragmentManager()) && !mainActivity.isOverlayVisible()) {
            //                 Dialog activeDialog = mainActivity.activeDialog;
            //                 if (activeDialog == null || !activeDialog.isShowing()) {
            //                     Dialog pendingDialog = mainActivity.pendingDialog;
            //                     if (pendingDialog == null || !pendingDialog.isShowing()) {
            //                         Dialog infoDialog = mainActivity.infoDialog;
            //                         if ((infoDialog == null || !infoDialog.isShowing()) && !((SortableNodeBase) mainActivity.sheetHost.sheet).isActive()) {
            //                             blocked = mainActivity.getTutorial().isActive();
            //                         } else {
            //                             blocked = true;
            //                         }
            //                     } else {
            //                         blocked = true;
            //                     }
            //                 } else {
            //                     blocked = true;
            //                 }
            //             } else {
            //                 blocked = true;
            //             }
            //         } else if (!KeyguardUtils.hasDialog(host.fragmentManager()) && !AppForeground.active.get()) {
            //             blocked = false;
            //         } else {
            //             blocked = true;
            //         }
            //         MainActivity activity;
            //         if (isMain) {
            //             activity = (MainActivity) host;
            //         } else {
            //             activity = null;
            //         }
            //         int intValue;
            //         if (activity != null) {
            //             intValue = ((Number) ((ReadableState) activity.getClipViewModel().copyCount.getValue()).getValue()).intValue();
            //         } else {
            //             Integer count = (Integer) ((LiveDataHolder) clipListFragment.getListViewModel().copyCount.getValue()).getCurrent();
            //             intValue = count != null ? count.intValue() : 0;
            //         }
            //         long currentTimeMillis = System.currentTimeMillis();
            //         boolean visible = !host.isFinishing() && !host.isDestroyed() && !host.fragmentManager().isStateSaved()
            //                 && host.getLifecycle().getCurrentState().compareTo(LifecycleState.RESUMED) >= 0;
            //         int showCount = AppSettings.getInt(0, host, "rate_show_count");
            //         long installTime = AppSettings.getLong(host, "first_install_time");
            //         long lastAttempt = AppSettings.getLong(host, "rate_last_attempt_time");
            //         boolean enabled = RemoteConfig.getBoolean("review_prompt_enabled");
            //         // Clamped to the int range before the cast, so a large remote value cannot
            //         // wrap negative.
            //         int maxAttempts = (int) MathUtils.coerceIn(RemoteConfig.getLong("review_prompt_max_attempts", 3L), 0L, 2147483647L);
            //         long minIntervalDays = RemoteConfig.getLong("review_prompt_min_interval_days", 90L);
            //         int activeDays = AppSettings.getInt(0, host, "review_active_day_count");
            //         int minActiveDays = (int) MathUtils.coerceIn(RemoteConfig.getLong("review_prompt_min_active_days", 5L), 0L, 2147483647L);
            //         AtomicBoolean shownFlag = ReviewState.shown;
            //         boolean shown = shownFlag.get();
            //         AtomicBoolean requestedFlag = ReviewState.requested;
            //         boolean requested = requestedFlag.get();
            //         // Every gate must pass. With the defaults, that means fewer than 3 attempts,
            //         // at least 50 copies, at least 7 days since install (604800000 ms), at least 5
            //         // active days, and at least 90 days since the last attempt (days clamped to
            //         // 0..3650). Negative stored counters count as 0. The checks that now is not
            //         // before the stored times keep a clock set back from passing. compareAndSet is
            //         // last, so only one caller in the process gets past it.
            //         if (enabled && !shown && !blocked && visible && !requested && maxAttempts > 0 && (showCount < 0 ? 0 : showCount) < maxAttempts && intValue >= 50
            //                 && installTime > 0L && currentTimeMillis >= installTime && currentTimeMillis - installTime >= 604800000L
            //                 && (activeDays < 0 ? 0 : activeDays) >= (minActiveDays < 0 ? 0 : minActiveDays) && (lastAttempt <= 0L
            //                 || currentTimeMillis >= lastAttempt && currentTimeMillis - lastAttempt >= MathUtils.coerceIn(minIntervalDays, 0L, 3650L) * 86400000L)
            //                 && (!shownFlag.get() && requestedFlag.compareAndSet(false, true))) {
            //             // The count and time are saved before the request, so an attempt that
            //             // throws still uses up one of the allowed tries.
            //             ReviewState.pending.set(true);
            //             int newCount = showCount + 1;
            //             AppSettings.put(host, "rate_show_count", newCount, 16);
            //             AppSettings.put(host, "rate_last_attempt_time", currentTimeMillis, 16);
            //             RatingRequester ratingRequester = new RatingRequester(host);
            //             Object result;
            //             try {
            //                 ratingRequester.request(host, newCount, new ReviewResultCallback((byte) 16));
            //                 result = unit;
            //             } catch (Throwable th) {
            //                 result = new ResultFailure(th);
            //             }
            //             // On failure only pending is cleared. requested stays true, so this
            //             // process does not ask again.
            //             if (ResultUtils.exceptionOrNull(result) != null) {
            //                 LogDispatcher logDispatcher = LogRegistry.dispatcher;
            //                 Object[] args = new Object[0];
            //                 logDispatcher.getClass();
            //                 LogDispatcher.report(args);
            //                 ReviewState.pending.set(false);
            //             }
            //         }
            //     }
            //     View view = clipListFragment.rootView;
            //     if (view != null) {
            //         Context context = view.getContext();
            //         if (clipListFragment.lifecycleState >= 7 && DesktopEligibility.isEligible(clip) && ((Boolean) ((StateCell) ClipSettings.accountState.state).getValue()).booleanValue() && !ClipSettings.hasDesktop()) {
            //             if (RemoteConfig.isFeatureEnabled("desktop_trial_enabled_v1")) {
            //                 context.getClass();
            //                 String enrollment = AppSettings.getString(context, "desktop_trial_enrollment_v1", "", "default");
            //                 // Enrolls once. The arm comes from the low bit of a random UUID, an
            //                 // even split. The stored value is the arm, an underscore and the UUID,
            //                 // and later calls reuse it.
            //                 if (enrollment == null || enrollment.length() == 0) {
            //                     UUID randomUUID = UUID.randomUUID();
            //                     String arm;
            //                     if ((randomUUID.getLeastSignificantBits() & 1L) == 0L) {
            //                         arm = "control";
            //                     } else {
            //                         arm = "offer";
            //                     }
            //                     EventParam[] eventParams = new EventParam[2];
            //                     enrollment = new StringBuilder(arm).append("_").append(randomUUID).toString();
            //                     AppSettings.put(context, "desktop_trial_enrollment_v1", enrollment, 24);
            //                     AnalyticsClient analyticsClient = AnalyticsLogger.analytics.client;
            //                     analyticsClient.getClass();
            //                     analyticsClient.execute(new SetUserPropertyTask(analyticsClient, null, "desktop_trial_v1", arm, false));
            //                     AppInitializer.initialize(context);
            //                     eventParams[0] = new EventParam("arm", arm);
            //                     eventParams[1] = new EventParam("enrollment", enrollment);
            //                     AnalyticsLogger.logEvent("desktop_trial_enrolled", eventParams);
            //                 }
            //                 long now = System.currentTimeMillis();
            //                 // Only the offer arm sees the prompt, and at most once every 24 hours
            //                 // (86400000 ms). The prompt time is saved before showing.
            //                 if (StringUtils2.startsWith(enrollment, "offer_", false) && now - AppSettings.getLong(context, "desktop_trial_prompt_time_v1") >= 86400000L) {
            //                     AppSettings.put(context, "desktop_trial_prompt_time_v1", now, 24);
            //                     LoadingState loadingState = LoadingState.make(view, view.getResources().getText(R.string.desktop_trial_prompt), 0);
            //                     loadingState.setAction(R.string.desktop_trial_try, new ClickHandler(clipListFragment, enrollment, clip, (byte) 2));
            //                     ActionCallback actionCallback = new ActionCallback(enrollment);
            //                     ArrayList callbacks = loadingState.callbacks;
            //                     // The callback list is created on first use, then this callback is
            //                     // appended to it.
            //                     if (callbacks == null) {
            //                         callbacks = new ArrayList<>();
            //                         loadingState.callbacks = callbacks;
            //                     }
            //                     callbacks.add(actionCallback);
            //                     loadingState.show();
            //                 }
            //             }
            //         }
            //     }
            //     return unit;
            // }
            // Not pointed: Firebase Realtime Database's updateChildren internals (MapUtils, Preconditions2, PathWriter, PriorityNodeFactory,
            // NodeValueFactory, KeyValidator, PathValueTree, TaskResolver, TaskPair, DatabaseRepo, UpdateRunnable) have no
            // stand-ins (firebase-database is not served; the stand-in keeps a plain tree); nothing built makes kind 16.
            // case 16: {
            //     SortableNodeBase sortableNodeBase = (ClipReference) this.first;
            //     Map singletonMap = Collections.singletonMap("sortIndex", ((Clip) this.second).getSortIndex());
            //     singletonMap.getClass();
            //     Object converted = MapUtils.convert(singletonMap);
            //     Preconditions2.check(converted instanceof Map);
            //     Map map = (Map) converted;
            //     Path2 basePath = (Path2) sortableNodeBase.path;
            //     TreeMap treeMap = new TreeMap<>();
            //     for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            //         Path2 childPath = new Path2((String) entry.getKey());
            //         Object childValue = entry.getValue();
            //         Path2 fullPath = basePath.child(childPath);
            //         new PathWriter(fullPath).validate(childValue);
            //         String childName;
            //         if (!childPath.isEmpty()) {
            //             childName = childPath.getBack().name;
            //         } else {
            //             childName = "";
            //         }
            //         // These reserved child names are rejected before any value is built.
            //         if (childName.equals(".sv") || childName.equals(".value")) {
            //             throw new InvalidUpdateException("Path '" + childPath + "' contains disallowed child name: " + childName);
            //         }
            //         NodeValue nodeValue = childName.equals(".priority") ? PriorityNodeFactory.create(childPath, childValue) : NodeValueFactory.create(childValue, PriorityLayer.EMPTY);
            //         KeyValidator.checkValue(childValue);
            //         treeMap.put(childPath, nodeValue);
            //     }
            //     Path2 previous = null;
            //     // Keys arrive in TreeMap order, and each is checked against its predecessor. An
            //     // ancestor and descendant pair fails the whole update before anything is
            //     // scheduled.
            //     for (Path2 path : (Set<Path2>) treeMap.keySet()) {
            //         Preconditions2.check(previous == null || previous.compare(path) < 0);
            //         if (previous != null && previous.isAncestorOf(path)) {
            //             throw new InvalidUpdateException("Path '" + previous + "' is an ancestor of '" + path + "' in an update.");
            //         }
            //         previous = path;
            //     }
            //     PathValueTree tree = PathValueTree.fromPathMap(treeMap);
            //     // The task is returned right away and completes through the resolver when the
            //     // scheduled update runs.
            //     TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            //     TaskResolver taskResolver = new TaskResolver(taskCompletionSource);
            //     Task task = taskCompletionSource.getTask();
            //     TaskPair taskPair = new TaskPair(task, taskResolver);
            //     ((DatabaseRepo) sortableNodeBase.repo).scheduleNow(new UpdateRunnable(sortableNodeBase, tree, taskPair, map, (byte) 2));
            //     return task;
            // }
            // Can't compile: its flow is ClipCountFlow (kind 1), which needs ClipQueryHandler, left out as it can't compile
            // (see the README); FlowBuilder.transform is not pointed.
            // case 17: {
            //     Application application = (Application) this.first;
            //     MessageRepository messageRepository = (MessageRepository) this.second;
            //     Context applicationContext = application.getApplicationContext();
            //     applicationContext.getClass();
            //     StarterClips.initialize(applicationContext);
            //     return FlowBuilder.transform(StateFlowReader.asFlow(StarterClips.clips), new ClipCountFlow(null, messageRepository, (byte) 1));
            // }
            case 18:
                ((MutableState) this.first).setValue(Boolean.FALSE);
                ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            // Can't compile: SlotCursor is Compose runtime's SlotReader, whose groups, groupsSize and slotsSize are private
            // in the served runtime-android 1.7.0.
            // case 19: {
            //     ComposeNodeTraverser composeNodeTraverser = (ComposeNodeTraverser) this.first;
            //     Object target = this.second;
            //     CompositionHost compositionHost = composeNodeTraverser.composer;
            //     SlotStorage slotTable = compositionHost.slotTable;
            //     SlotCursor reader = slotTable.openReader();
            //     SlotLocation location = null;
            //     try {
            //         search:
            //         for (int group = 0; group < slotTable.groupsSize; group++) {
            //             if (reader.isNode(group)) {
            //                 Object node = reader.node(group);
            //                 WrappedValue wrappedNode = node instanceof WrappedValue ? (WrappedValue) node : null;
            //                 if (node == target || (wrappedNode != null ? wrappedNode.value : null) == target) {
            //                     location = new SlotLocation(group, null);
            //                     break;
            //                 }
            //             }
            //             int[] groups = reader.groups;
            //             int dataStart = SlotIndex.dataAnchor(groups, group);
            //             int nextGroup = group + 1;
            //             // Groups are stored as 5 ints each, and field 4 holds where a group's data
            //             // starts. The last group ends at the total slot count. For example, if
            //             // data starts at 10 and the next group's data starts at 14, the group has
            //             // 4 slots.
            //             int slotCount = (nextGroup < reader.groupsSize ? groups[nextGroup * 5 + 4] : reader.slotsSize) - dataStart;
            //             for (int slot = 0; slot < slotCount; slot++) {
            //                 Object slotValue = reader.slotAt(group, slot);
            //                 WrappedValue wrappedSlot = slotValue instanceof WrappedValue ? (WrappedValue) slotValue : null;
            //                 if (slotValue == target || (wrappedSlot != null ? wrappedSlot.value : null) == target) {
            //                     location = new SlotLocation(group, slot);
            //                     break search;
            //                 }
            //             }
            //         }
            //     } finally {
            //         reader.close();
            //     }
            //     List list;
            //     if (location != null) {
            //         int group = location.group;
            //         Integer slot = location.slot;
            //         SlotCursor pathReader = slotTable.openReader();
            //         ArrayList path;
            //         try {
            //             path = SlotTracer.trace(pathReader, group, slot);
            //         } finally {
            //             pathReader.close();
            //         }
            //         // The traced path comes first, then the current stack. A target that is not
            //         // found gives an empty list.
            //         list = ListUtils.plus(path, compositionHost.currentStack());
            //     } else {
            //         list = EmptyListHolder.INSTANCE;
            //     }
            //     return new ComposeState(list, compositionHost.parent);
            // }
            // Not pointed: Clock2, Timestamp, DurationConverter and LongValue not identified among the served jars; nothing built makes kind 20.
            // case 20:
            //     return new LongValue(DurationConverter.convert(((Clock2) this.first).apply((Timestamp) ((Function0) this.second).invoke())));
            // Not pointed: EventBinder.handler / EventArgs (ActionCallback2's context-menu items, left out) not identified; nothing built makes kind 21.
            // case 21:
            //     ((EventBinder) this.first).handler.invoke((EventArgs) this.second);
            //     return Unit.INSTANCE;
            // Can't compile: EnumLookup is kotlinx.serialization's EnumSerializer, whose values and overriddenDescriptor
            // are private in the served kotlinx-serialization-core.
            // case 22: {
            //     EnumLookup enumLookup = (EnumLookup) this.first;
            //     String serialName = (String) this.second;
            //     EnumMapBase enumMapBase = (EnumTypeMap) enumLookup.cachedDescriptor;
            //     // With no cached descriptor, one is built from the enum constant names in
            //     // declaration order. Nothing is written to cachedDescriptor here, so each such
            //     // call builds a new one.
            //     if (enumMapBase == null) {
            //         Enum[] values = (Enum[]) enumLookup.values;
            //         enumMapBase = new EnumTypeMap(serialName, values.length);
            //         for (Enum value : values) {
            //             enumMapBase.addElement(value.name(), false);
            //         }
            //     }
            //     return enumMapBase;
            // }
            case 23:
                ((Ref.ObjectRef) this.first).element = CompositionLocalConsumerModifierNodeKt.currentValueOf((CompositionLocalConsumerModifierNode) this.second, PinnableContainerKt.getLocalPinnableContainer());
                return Unit.INSTANCE;
            case 24:
                ((Ref.ObjectRef) this.first).element = ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            case 25:
                ((Ref.ObjectRef) this.first).element = CompositionLocalConsumerModifierNodeKt.currentValueOf((CompositionLocalConsumerModifierNode) this.second, PinnableContainerKt.getLocalPinnableContainer());
                return Unit.INSTANCE;
            case 26: {
                Context context = (Context) this.first;
                List list = (List) this.second;
                Intent intent = new Intent(context, FolderActivity.class);
                // Copied into an ArrayList because putParcelableArrayListExtra accepts only that
                // type.
                intent.putParcelableArrayListExtra("folderList", new ArrayList<>(list));
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            // Not pointed: AnimatedFloat.jumpTo not identified among the served jars; nothing built makes kind 27.
            // case 27:
            //     ((MutableStateHolder) this.first).setValue(Boolean.FALSE);
            //     ((AnimatedFloat) this.second).jumpTo(0.0f);
            //     return Unit.INSTANCE;
            // Not pointed: CompletionHandler.complete / Outcome not identified among the served jars; nothing built makes kind 28.
            // case 28:
            //     ((CompletionHandler) this.first).complete((Outcome) this.second);
            //     return Unit.INSTANCE;
            default: {
                Http2Connection connection = (Http2Connection) this.first;
                Http2Stream http2Stream = (Http2Stream) this.second;
                // If the listener throws IOException, it is logged and the stream is reset with
                // PROTOCOL_ERROR. A failure while closing is ignored, so the caller never sees
                // either exception.
                try {
                    connection.getListener$okhttp().onStream(http2Stream);
                } catch (IOException e) {
                    Platform.Companion.getClass();
                    Platform.Companion.get().log("Http2Connection.Listener failure for " + connection.getConnectionName$okhttp(), 4, e);
                    try {
                        http2Stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
