package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;
import com.ralrofen.ship.clipboard.ui.activity.RevenueCatPaywallActivity;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat;
import androidx.compose.ui.platform.coreshims.ViewCompatShims;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;

import com.ralrofen.ship.clipboard.viewmodel.AgentUsageConfig;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects which body invoke runs, and each case casts receiver to its own type. A mismatched
 * pair fails with ClassCastException. Kinds above 27 run the default case.
 */
public final class FunctionReferenceInvoker extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public FunctionReferenceInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, byte b) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        // Any Throwable is rethrown unwrapped through sneakyThrow. Checked exceptions such as
        // IOException from close therefore escape invoke.
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    AgentViewModel agentViewModel = (AgentViewModel) this.receiver;
                    MutableStateFlow stateFlow = agentViewModel.stateFlow;
                    ToggleSelectionState toggleSelectionState = (ToggleSelectionState) stateFlow.getValue();
                    PlanResult itemList = (PlanResult) toggleSelectionState.reviewPlan;
                    List list;
                    if (itemList != null) {
                        Iterable items = itemList.actions;
                        ArrayList arrayList = new ArrayList();
                        list = arrayList;
                        for (Object next : items) {
                            if (toggleSelectionState.selectedIds.contains(((PlannedAction) next).id)) {
                                arrayList.add(next);
                            }
                        }
                    } else {
                        list = null;
                    }
                    if (list == null) {
                        list = CollectionsKt.emptyList();
                    }
                    // Nothing selected: only the error message is set and no work is launched.
                    if (list.isEmpty()) {
                        Object expectedValue;
                        // Compare-and-set loop. It re-reads and retries until h accepts, so a
                        // concurrent update is never overwritten.
                        do {
                            expectedValue = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(expectedValue, ToggleSelectionState.copy((ToggleSelectionState) expectedValue, null, false, false, null, null, null, agentViewModel.appContext.getString(R.string.agent_selection_required), null, false, null, null, null, 4031)));
                    } else {
                        Object expectedValue;
                        Set set;
                        do {
                            expectedValue = stateFlow.getValue();
                            set = AgentViewModel.nonApplyingStates;
                        } while (!stateFlow.compareAndSet(expectedValue, ToggleSelectionState.copy((ToggleSelectionState) expectedValue, null, false, true, null, null, null, null, null, false, null, AgentPhase.ApplyingChanges, set, 923)));
                        // Timing starts after the state becomes ApplyingChanges and before the
                        // work is launched.
                        agentViewModel.startTime = SystemClock.elapsedRealtime();
                        // The launched block gets the filtered list and the snapshot read before
                        // the update.
                        Coroutines.launch(ViewModelKt.getViewModelScope(agentViewModel), null, null, new SuspendBlock(agentViewModel, list, toggleSelectionState, null, (byte) 9), 3);
                    }
                    return unit;
                }
                case 1: {
                    ((AgentUsageGate.Defaults) this.receiver).getClass();
                    long dailyLimit = RemoteConfigHelper.getLong("agent_subscriber_daily_limit", 20L);
                    long cooldownSeconds = RemoteConfigHelper.getLong("agent_request_cooldown_seconds", 15L);
                    long trialCount = RemoteConfigHelper.getLong("max_ai_summary_trial_count", 3L);
                    return new AgentUsageConfig((int) RangesKt.coerceIn(dailyLimit, 1L, 100L), (int) RangesKt.coerceIn(cooldownSeconds, 5L, 300L), (int) RangesKt.coerceIn(trialCount, 0L, 100L));
                }
                case 2: {
                    View view = (View) this.receiver;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // i3.m is called only on API 30 and up. Content capture exists from API 29.
                    // Below that, or with no session, the result is null.
                    if (sdkInt >= 30) {
                        ViewCompatShims.setImportantForContentCapture(view, 1);
                    }
                    if (sdkInt >= 29) {
                        ContentCaptureSession session = view.getContentCaptureSession();
                        if (session != null) {
                            return ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view);
                        }
                    }
                    return null;
                }
                case 3:
                    ((Runnable) this.receiver).run();
                    return unit;
                case 4: {
                    ((PaywallConfigProvider) this.receiver).getClass();
                    // Values outside the ranges below are replaced by the same numbers given here
                    // as defaults.
                    boolean autoEnabled = RemoteConfigHelper.getBoolean("paywall_auto_enabled");
                    boolean firstValueEnabled = RemoteConfigHelper.getBoolean("paywall_first_value_enabled");
                    long firstValueDelaySeconds = RemoteConfigHelper.getLong("paywall_first_value_delay_seconds", 3L);
                    long sessionDelaySeconds = RemoteConfigHelper.getLong("paywall_session_delay_seconds", 8L);
                    long firstWeekCooldownHours = RemoteConfigHelper.getLong("paywall_first_week_cooldown_hours", 24L);
                    long growthCooldownHours = RemoteConfigHelper.getLong("paywall_growth_cooldown_hours", 48L);
                    long establishedCooldownHours = RemoteConfigHelper.getLong("paywall_established_cooldown_hours", 72L);
                    long growthPeriodDays = RemoteConfigHelper.getLong("paywall_growth_period_days", 30L);
                    boolean adaptiveBackoffEnabled = RemoteConfigHelper.getBoolean("paywall_adaptive_backoff_enabled");
                    // Out-of-range values fall back to the defaults; cooldowns also have a lower bound.
                    if (firstValueDelaySeconds < 0L || firstValueDelaySeconds >= 31L) {
                        firstValueDelaySeconds = 3L;
                    }
                    if (sessionDelaySeconds < 0L || sessionDelaySeconds >= 61L) {
                        sessionDelaySeconds = 8L;
                    }
                    // Valid cooldowns are 1 to 8760 hours, which is 365 days. Here 0 or 9000 give
                    // 24, while 6 is raised to 12.
                    if (firstWeekCooldownHours < 1L || firstWeekCooldownHours >= 8761L) {
                        firstWeekCooldownHours = 24L;
                    } else if (firstWeekCooldownHours < 12L) {
                        firstWeekCooldownHours = 12L;
                    }
                    // Growth and established cooldowns are raised to at least 24 hours. For
                    // example, 10 becomes 24 and 0 falls back to 48 or 72.
                    if (growthCooldownHours < 1L || growthCooldownHours >= 8761L) {
                        growthCooldownHours = 48L;
                    } else if (growthCooldownHours < 24L) {
                        growthCooldownHours = 24L;
                    }
                    if (establishedCooldownHours < 1L || establishedCooldownHours >= 8761L) {
                        establishedCooldownHours = 72L;
                    } else if (establishedCooldownHours < 24L) {
                        establishedCooldownHours = 24L;
                    }
                    // The growth period must be 8 to 365 days; for example, 7 becomes 30.
                    if (growthPeriodDays < 8L || growthPeriodDays >= 366L) {
                        growthPeriodDays = 30L;
                    }
                    return new PaywallConfig(autoEnabled, firstValueEnabled, firstValueDelaySeconds, sessionDelaySeconds, firstWeekCooldownHours, growthCooldownHours, establishedCooldownHours, growthPeriodDays, adaptiveBackoffEnabled);
                }
                case 5:
                    ((ClipFlowFragment) this.receiver).renderOnboardingBanner();
                    return unit;
                case 6:
                    ((ClipFlowFragment) this.receiver).refreshBanners();
                    return unit;
                case 7:
                    ((OnboardingGestureHint) this.receiver).reset();
                    return unit;
                case 8:
                    ((ClipFlowFragment) this.receiver).refreshBanners();
                    return unit;
                case 9:
                    ((gk1) this.receiver).getClass();
                    return Boolean.valueOf(StringsKt.startsWith(Thread.currentThread().getName(), "Firebase Background Thread #", false));
                case 10:
                    ((gk1) this.receiver).getClass();
                    return Boolean.valueOf(StringsKt.startsWith(Thread.currentThread().getName(), "Firebase Blocking Thread #", false));
                case 11:
                    ((gk1) this.receiver).getClass();
                    // True on every thread except the main thread.
                    return Boolean.valueOf(!Looper.getMainLooper().isCurrentThread());
                case 12:
                    // can't compile: y57 and its I() are a renamed library class and member that no served jar names (the tree
                    //     holds neither).
                    // return ((y57) this.receiver).I();
                    return unit;
                case 13: {
                    // can't compile: Compose ui's FocusInvalidationManager.invalidateNodes: its node sets (manager.c, manager.d, line
                    //     189) and flag are private in ui 1.7.0, which has no owner field there.
                    // // Without an active target, every node in eventNodes is set Inactive. With an
                    // // attached one, the ancestor walk assigns states first, and the sweep after it
                    // // sets Inactive on whatever is still in eventNodes.
                    // ju2 manager = (ju2) this.receiver;
                    // ev4 focusTargets = manager.c;
                    // ev4 eventNodes = manager.d;
                    // pu2 owner = manager.a;
                    // fv2 activeTarget = owner.g();
                    // av2 inactive = av2.Inactive;
                    // if (activeTarget == null) {
                    //     Object[] elements = eventNodes.b;
                    //     long[] metadata = eventNodes.a;
                    //     // The final long of metadata is never scanned as a group.
                    //     int lastIndex = metadata.length - 2;
                    //     if (lastIndex >= 0) {
                    //         int group = 0;
                    //         while (true) {
                    //             long slots = metadata[group];
                    //             // Each long holds 8 control bytes. A group is skipped only when
                    //             // every byte has its top bit set and its lowest bit clear.
                    //             // -9187201950435737472L is 0x8080808080808080.
                    //             if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    //                 // count is 8 for every group before lastIndex and 7 for
                    //                 // lastIndex itself. The slot index is group*8+j.
                    //                 int count = 8 - (~(group - lastIndex) >>> 31);
                    //                 for (int j = 0; j < count; j++) {
                    //                     // A control byte below 0x80 marks an element to visit.
                    //                     if ((slots & 0xffL) < 128L) {
                    //                         ((cu2) elements[(group << 3) + j]).W(inactive);
                    //                     }
                    //                     slots >>= 8;
                    //                 }
                    //                 if (count != 8) {
                    //                     break;
                    //                 }
                    //             }
                    //             if (group == lastIndex) {
                    //                 break;
                    //             }
                    //             group++;
                    //         }
                    //     }
                    // } else if (activeTarget.isAttached()) {
                    //     if (focusTargets.c(activeTarget)) {
                    //         activeTarget.G0();
                    //     }
                    //     av2 focusState = activeTarget.F0();
                    //     if (!activeTarget.getNode().isAttached()) {
                    //         pn3.b("visitAncestors called on an unattached node");
                    //     }
                    //     er4 node = activeTarget.getNode();
                    //     w14 layoutNode = x2e.h(activeTarget);
                    //     int focusTargetCount = 0;
                    //     while (layoutNode != null) {
                    //         // Skips layout nodes whose subtree has none of the 0x1400 kind bits.
                    //         if ((((er4) layoutNode.g0.g).getAggregateChildKindSet$ui() & 0x1400) != 0) {
                    //             for (; node != null; node = node.getParent$ui()) {
                    //                 if ((node.getKindSet$ui() & 0x1400) != 0) {
                    //                     if ((node.getKindSet$ui() & 0x400) != 0) {
                    //                         focusTargetCount++;
                    //                     }
                    //                     if (node instanceof cu2 && eventNodes.c(node)) {
                    //                         // Only up to the first 0x400 node do event nodes get
                    //                         // the target's own state. Those above it get
                    //                         // ActiveParent.
                    //                         if (focusTargetCount <= 1) {
                    //                             ((cu2) node).W(focusState);
                    //                         } else {
                    //                             ((cu2) node).W(av2.ActiveParent);
                    //                         }
                    //                         eventNodes.l(node);
                    //                     }
                    //                 }
                    //             }
                    //         }
                    //         layoutNode = layoutNode.v();
                    //         if (layoutNode != null) {
                    //             e20 nodes = layoutNode.g0;
                    //             if (nodes != null) {
                    //                 node = (a47) nodes.f;
                    //                 continue;
                    //             }
                    //         }
                    //         node = null;
                    //     }
                    //     Object[] elements = eventNodes.b;
                    //     long[] metadata = eventNodes.a;
                    //     int lastIndex = metadata.length - 2;
                    //     if (lastIndex >= 0) {
                    //         int group = 0;
                    //         while (true) {
                    //             long slots = metadata[group];
                    //             if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    //                 int count = 8 - (~(group - lastIndex) >>> 31);
                    //                 for (int j = 0; j < count; j++) {
                    //                     if ((slots & 0xffL) < 128L) {
                    //                         ((cu2) elements[(group << 3) + j]).W(inactive);
                    //                     }
                    //                     slots >>= 8;
                    //                 }
                    //                 if (count != 8) {
                    //                     break;
                    //                 }
                    //             }
                    //             if (group == lastIndex) {
                    //                 break;
                    //             }
                    //             group++;
                    //         }
                    //     }
                    // }
                    // // The owner is notified when no target is active or its root state is
                    // // Inactive.
                    // if (owner.g() == null || owner.c.F0() == inactive) {
                    //     owner.d();
                    // }
                    // focusTargets.b();
                    // eventNodes.b();
                    // // Cleared at the end of the pass, so the next invalidation runs again.
                    // manager.e = false;
                    // return unit;
                    // }
                    return unit;
                }
                case 14:
                    // can't compile: Compose ui's FocusTargetNode internals (fv2.I0 over kv2.I), private in ui 1.7.0.
                    // return fv2.I0(((kv2) this.receiver).I);
                    return unit;
                case 15:
                    ((MainActivity) this.receiver).notifyTabFragments();
                    return unit;
                // Same body as the default case.
                case 16: {
                    MainActivity mainActivity = (MainActivity) this.receiver;
                    mainActivity.syncTrialState();
                    Owner controller = mainActivity.getSidebarController();
                    if (controller != null) {
                        controller.refresh(true);
                    }
                    return unit;
                }
                case 17:
                    return ((MainActivity) this.receiver).canShowPromo();
                case 18:
                    return MainActivity.isFreeTrialEligible();
                case 19: {
                    RecentClipsTileHelper recentClipsTileHelper = (RecentClipsTileHelper) this.receiver;
                    Context context = recentClipsTileHelper.host.getContext();
                    // With no context, nothing happens.
                    if (context != null) {
                        if (Settings.canDrawOverlays(context)) {
                            recentClipsTileHelper.refreshState();
                        } else {
                            AnalyticsLogger.logEvent("onboarding_action_overlay");
                            // The "package:" URI opens the overlay permission screen for this app
                            // only.
                            recentClipsTileHelper.autoPasteLauncher.launch(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", (Uri) Objects.requireNonNull(Uri.parse("package:" + context.getPackageName()))));
                        }
                    }
                    return unit;
                }
                case 20: {
                    RecentClipsTileHelper recentClipsTileHelper = (RecentClipsTileHelper) this.receiver;
                    Context context = recentClipsTileHelper.host.getContext();
                    if (context != null) {
                        if (AccessibilityChecker.isServiceEnabled(context)) {
                            recentClipsTileHelper.refreshState();
                        } else {
                            AnalyticsLogger.logEvent("onboarding_action_a11y");
                            // Without the accessibility service, a disclosure is shown instead of
                            // refreshing.
                            PermissionRequester.request(context, new AutoPasteCallback(recentClipsTileHelper, context, (byte) 0), new PermissionFailureCallback(recentClipsTileHelper, (byte) 10));
                        }
                    }
                    return unit;
                }
                case 21:
                    ((RecentClipsTileHelper) this.receiver).requestAddTile();
                    return unit;
                case 22: {
                    RevenueCatPaywallActivity revenueCatPaywallActivity = (RevenueCatPaywallActivity) this.receiver;
                    // The dismissal is recorded before the activity starts finishing.
                    revenueCatPaywallActivity.recordDismissal();
                    revenueCatPaywallActivity.finishAfterTransition();
                    return unit;
                }
                case 23: {
                    // can't compile: Room's RoomDatabase.close internals (its coroutine scope and connection manager, r56.a and
                    //     r56.e) are internal to Room 2.7; the served Room 2.6.1 has neither.
                    // // Shutdown order: cancel the scope, run f, then close the connections and the
                    // // optional closeable.
                    // r56 database = (r56) this.receiver;
                    // rf1 coroutineScope = database.a;
                    // if (coroutineScope == null) {
                    //     Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                    //     // throw null ensures a missing field never continues, even if Intrinsics.throwUninitializedPropertyAccessException
                    //     // returns.
                    //     throw null;
                    // }
                    // i0e.d(coroutineScope, null);
                    // database.f();
                    // qic connectionManager = database.e;
                    // if (connectionManager == null) {
                    //     Intrinsics.throwUninitializedPropertyAccessException("connectionManager");
                    //     throw null;
                    // }
                    // ((od5) connectionManager.d).close();
                    // Closeable closeable = (m07) connectionManager.e;
                    // if (closeable != null) {
                    //     closeable.close();
                    // }
                    // return unit;
                    // }
                    // Room 2.6.1's own close() does that shutdown: it stops the invalidation tracker
                    // and closes the open helper's connections.
                    ((RoomDatabase) this.receiver).close();
                    return unit;
                }
                case 24:
                    ((SettingsActivity) this.receiver).refreshAutoPasteStatus();
                    return unit;
                case 25: {
                    ShortcutSettingsPresenter controller = (ShortcutSettingsPresenter) this.receiver;
                    MaterialSwitch materialSwitch = controller.windowSwitch;
                    // The label is read back from shortcutAction after applyShortcutAction. The
                    // switch is checked in either branch.
                    ShortcutAction current = controller.shortcutAction;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shortcutAction");
                        throw null;
                    }
                    ShortcutAction popupRecent = ShortcutAction.PopupRecent;
                    if (current != popupRecent) {
                        controller.shortcutAction = popupRecent;
                        controller.onActionSelected();
                        ShortcutAction updated = controller.shortcutAction;
                        if (updated == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shortcutAction");
                            throw null;
                        }
                        controller.actionText.setText(controller.actionLabel(updated));
                    }
                    if (!materialSwitch.isChecked()) {
                        materialSwitch.setChecked(true);
                    }
                    return unit;
                }
                case 26: {
                    // Cases 26 and 27 are identical; a null setting is skipped.
                    AutoPasteSetting setting = ((SettingsActivity) this.receiver).autoPasteSetting;
                    if (setting != null) {
                        setting.refresh();
                    }
                    return unit;
                }
                case 27: {
                    AutoPasteSetting setting = ((SettingsActivity) this.receiver).autoPasteSetting;
                    if (setting != null) {
                        setting.refresh();
                    }
                    return unit;
                }
                default: {
                    MainActivity mainActivity = (MainActivity) this.receiver;
                    mainActivity.syncTrialState();
                    Owner controller = mainActivity.getSidebarController();
                    if (controller != null) {
                        controller.refresh(true);
                    }
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
