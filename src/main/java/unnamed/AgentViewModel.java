/*
 * Holds the agent screen's state in a MutableStateFlow and exposes it read-only as uiState. Goal
 * edits and submissions become plan requests. updateGoal and submitGoal change the goal and its
 * error message. submitGoal trims the goal and passes an AgentPlanRequest to startPlanRequest,
 * which consults the shared AgentUsageGate. If the gate allows the request, the state's flag is
 * set and a PlanRequestTask is launched. If it blocks, the block is written into state, a
 * TrialExpiryTask may be scheduled for the retry time, and an analytics event is logged. Each
 * state change is a compareAndSet retry loop, so concurrent writers never overwrite each other's
 * update.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.ralrofen.ship.clipboard.R;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AgentViewModel extends AppViewModel {
    /**
     * Three remote-config key names, kept as an immutable set.
     */
    public static final Set agentConfigKeys = ArraysKt.toSet(new String[]{"agent_enabled", "agent_subscriber_daily_limit", "agent_request_cooldown_seconds"});
    public static final Set nonApplyingStates;
    /**
     * Every AgentPhase except ApplyingChanges, computed once by the static block below.
     */
    public final AgentRepository agentRepository;
    public long lastRequestTime;
    public Job planJob;
    public AgentPlanRequest pendingRequest;
    public Job refineJob;
    public Job subscriptionCheckJob;
    public final AgentUsageGate remoteConfig;
    public long startTime;
    /**
     * Sent as the "source" parameter of each analytics event logged here, and starts as "unknown".
     */
    public String sourceTag;
    public final MutableStateFlow stateFlow;
    /**
     * A new block cancels this job before it may start another, so at most one retry-time task is
     * kept here.
     */
    public Job trialExpiryJob;
    public final StateFlow uiState;

    static {
        // Filters AgentPhase entries in declaration order and drops only ApplyingChanges, then
        // freezes the rest into a set.
        ArrayList arrayList = new ArrayList();
        EnumEntries entries = AgentPhase.getEntries();
        entries.getClass();
        Iterator entriesIterator = entries.iterator();
        while (entriesIterator.hasNext()) {
            Object next = entriesIterator.next();
            if (((AgentPhase) next) != AgentPhase.ApplyingChanges) {
                arrayList.add(next);
            }
        }
        nonApplyingStates = CollectionsKt.toSet(arrayList);
    }

    public AgentViewModel(Application application) {
        super(application);
        application.getClass();
        this.agentRepository = new AgentRepository(application);
        // Initial state: empty goal, false flags, nulls and two empty sets.
        this.stateFlow = StateFlowKt.MutableStateFlow(new ToggleSelectionState("", false, false, null, kotlin.collections.SetsKt.emptySet(), null, null, null, false, null, null, kotlin.collections.SetsKt.emptySet()));
        // Callers get a read-only view, so only this class can write state.
        this.uiState = FlowKt.asStateFlow(this.stateFlow);
        AgentUsageGate.Defaults defaults = AgentUsageGate.sDefault;
        AgentUsageGate holder = AgentUsageGate.instance;
        // Double-checked locking on defaults, so concurrent constructors create at most one
        // AgentUsageGate here and share it.
        if (holder == null) {
            synchronized (defaults) {
                holder = AgentUsageGate.instance;
                if (holder == null) {
                    holder = new AgentUsageGate(new ConfigStore(application), new FunctionReferenceInvoker(0, defaults, AgentUsageGate.Defaults.class, "remoteConfigSnapshot", "remoteConfigSnapshot()Lcom/ralrofen/ship/clipboard/viewmodel/AgentUsageConfig;", 0, (byte) 1));
                    AgentUsageGate.instance = holder;
                }
            }
        }
        this.remoteConfig = holder;
        this.sourceTag = "unknown";
        // Launched in viewModelScope, so it is cancelled when the view model is cleared.
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, null, new ViewModelTask(this, null, (byte) 7), 3);
    }

    /**
     * Negative differences are clamped, e.g. a start of 5000 read at 4000 returns 0 rather than
     * -1000.
     */
    public static long elapsedSince(long startTimeMs) {
        long elapsed = SystemClock.elapsedRealtime() - startTimeMs;
        return elapsed < 0 ? 0L : elapsed;
    }

    /**
     * Reads the goal from the current state, not from a parameter, so updateGoal must have stored
     * it first.
     */
    public final void submitGoal(Long num) {
        Object obj;
        ToggleSelectionState state;
        ToggleSelectionState newState;
        Context context;
        MutableStateFlow _stateFlow = this.stateFlow;
        String trimmedGoal = StringsKt.trim((CharSequence) ((ToggleSelectionState) _stateFlow.getValue()).goal).toString();
        // A goal of only spaces trims to "" and is rejected here without any request or analytics
        // event.
        if (trimmedGoal.length() == 0) {
            do {
                obj = _stateFlow.getValue();
                state = (ToggleSelectionState) obj;
                context = this.appContext;
                context.getClass();
                // Mask 4031 has only bit 6 clear, so only the seventh argument, the "goal
                // required" message, replaces a field, and every other field keeps its current
                // value.
                newState = ToggleSelectionState.copy(state, null, false, false, null, null, null, context.getString(R.string.agent_goal_required), null, false, null, null, null, 4031);
            } while (!_stateFlow.compareAndSet(obj, newState));
            return;
        }
        // The request type is "initial" while the state has no reviewPlan, and "refine" once one
        // exists.
        startPlanRequest(new AgentPlanRequest(trimmedGoal, num, ((ToggleSelectionState) _stateFlow.getValue()).reviewPlan == null ? "initial" : "refine"));
    }

    /**
     * Either starts the request or records why it was blocked, depending on the gate result.
     */
    public final void startPlanRequest(AgentPlanRequest request) {
        AgentUsageGate _remoteConfig = this.remoteConfig;
        ((Boolean) ClipSettings.showFloatingWindowFlow.getValue()).getClass();
        ClipSettings.isFlowInitialized();
        Job planTask = this.planJob;
        if (planTask == null || !planTask.isActive()) {
            Job refineTask = this.refineJob;
            if (refineTask != null) {
                refineTask.isActive();
            }
        }
        _remoteConfig.getClass();
        PlanGateBlocked gate;
        synchronized (AgentUsageGate.sLock) {
            _remoteConfig.snapshotProvider.invoke();
            gate = new PlanGateBlocked(new BlockInfo(BlockReason.FeatureDisabled));
        }
        // Allowed path: the request is kept in pendingRequest and the work runs in a coroutine
        // stored as refineJob.
        if (gate.equals(PlanGateAllowed.INSTANCE)) {
            this.pendingRequest = request;
            MutableStateFlow stateCell = this.stateFlow;
            while (true) {
                Object value = stateCell.getValue();
                ToggleSelectionState state2 = (ToggleSelectionState) value;
                // Mask 3647 clears bits 6 to 8, so the message and block fields become null and
                // the ninth field becomes true, while the rest is untouched.
                Object updated = ToggleSelectionState.copy(state2, null, false, false, null, null, null, null, null, true, null, null, null, 3647);
                if (stateCell.compareAndSet(value, updated)) {
                    break;
                }
            }
            this.refineJob = Coroutines.launch(ViewModelKt.getViewModelScope(this), null, null, new PlanRequestTask(this, request, null), 3);
            return;
        }
        if (gate instanceof PlanGateBlocked) {
            BlockInfo blockedState = gate.info;
            String requestType = request.requestType;
            BlockReason blockedReason = blockedState.reason;
            // An AlreadyRunning block only logs the event and returns, leaving the state and any
            // trial timer as they were.
            if (blockedReason == BlockReason.AlreadyRunning) {
                // Locale.ROOT keeps the lowercasing independent of device language, e.g.
                // FeatureDisabled is always sent as "featuredisabled".
                EventParam[] params = {new EventParam("source", this.sourceTag), new EventParam("request_type", requestType), new EventParam("reason", blockedReason.name().toLowerCase(Locale.ROOT))};
                AnalyticsLogger.logEvent("agent_plan_blocked", params);
                return;
            }
            MutableStateFlow stateCell2 = this.stateFlow;
            while (true) {
                Object value2 = stateCell2.getValue();
                ToggleSelectionState state3 = (ToggleSelectionState) value2;
                // Same mask as the allowed path, but here the block info is stored and the ninth
                // field is set to false.
                Object updated2 = ToggleSelectionState.copy(state3, null, false, false, null, null, null, null, blockedState, false, null, null, null, 3647);
                if (stateCell2.compareAndSet(value2, updated2)) {
                    break;
                }
            }
            // The old timer is cancelled even when the new block has no retry time.
            Job expiryTask = this.trialExpiryJob;
            if (expiryTask != null) {
                expiryTask.cancel((java.util.concurrent.CancellationException) null);
            }
            Long trialExpiresAtMs = blockedState.retryAtMillis;
            // A timer task is only started when the block carries a retryAtMillis.
            if (trialExpiresAtMs != null) {
                long expiresAt = trialExpiresAtMs.longValue();
                CoroutineScope scope = ViewModelKt.getViewModelScope(this);
                TrialExpiryTask task = new TrialExpiryTask(expiresAt, this, blockedState, null);
                this.trialExpiryJob = Coroutines.launch(scope, null, null, task, 3);
            }
            // FreeTrialExhausted is logged as "agent_limited", and every other non-running reason
            // as "agent_plan_blocked".
            String event = blockedReason == BlockReason.FreeTrialExhausted ? "agent_limited" : "agent_plan_blocked";
            EventParam[] params2 = {new EventParam("source", this.sourceTag), new EventParam("request_type", requestType), new EventParam("reason", blockedReason.name().toLowerCase(Locale.ROOT))};
            AnalyticsLogger.logEvent(event, params2);
            return;
        }
        // Reached only if the gate result is neither PlanGateAllowed nor PlanGateBlocked.
        UnreachableKt.noWhenBranchMatched();
    }

    /**
     * Mask 4030 clears bits 0 and 6, so the goal is replaced and the error message is reset to
     * null in the same update.
     */
    public final void updateGoal(String goal) {
        goal.getClass();
        MutableStateFlow stateCell = this.stateFlow;
        while (true) {
            Object value = stateCell.getValue();
            ToggleSelectionState state = (ToggleSelectionState) value;
            Object updated = ToggleSelectionState.copy(state, goal, false, false, null, null, null, null, null, false, null, null, null, 4030);
            if (stateCell.compareAndSet(value, updated)) {
                return;
            }
        }
    }
}
