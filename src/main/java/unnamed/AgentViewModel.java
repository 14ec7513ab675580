package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.ralrofen.ship.clipboard.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public final class AgentViewModel extends AppViewModel {
    public static final Set agentConfigKeys = ArrayHelpers.toSet(new String[]{"agent_enabled", "agent_subscriber_daily_limit", "agent_request_cooldown_seconds"});
    public static final Set nonApplyingStates;
    public final AgentRepository agentRepository;
    public long lastRequestTime;
    public LaunchedTask planJob;
    public AgentPlanRequest pendingRequest;
    public LaunchedTask refineJob;
    public final TypedHolder remoteConfig;
    public long startTime;
    public String sourceTag;
    public final StateCell stateFlow;
    public LaunchedTask trialExpiryJob;
    public final ReadOnlyState uiState;

    static {
        // Every phase except ApplyingChanges, built once when the class loads.
        ArrayList arrayList = new ArrayList();
        EntryList entries = AgentPhase.entries;
        entries.getClass();
        EntryIterator entriesIterator = new EntryIterator(entries, (byte) 0);
        while (entriesIterator.hasNext()) {
            Object next = entriesIterator.next();
            if (((AgentPhase) next) != AgentPhase.ApplyingChanges) {
                arrayList.add(next);
            }
        }
        nonApplyingStates = ListUtils.toSet(arrayList);
    }

    public AgentViewModel(Application application) {
        application.getClass();
        super(application);
        AppFactory captureManager = new AppFactory(application, (byte) 13);
        this.agentRepository = new AgentRepository(captureManager);
        this.stateFlow = StateCells.create(new ToggleSelectionState("", false, false, null, EmptyItems.INSTANCE, null, null, null, false, null, null, EmptyItems.INSTANCE));
        this.uiState = StateFlowReader.of(this.stateFlow);
        ConfigDefaults defaults = TypedHolder.sDefault;
        TypedHolder holder = TypedHolder.instance;
        // Double-checked locking on defaults, so concurrent constructors create at most one
        // TypedHolder here and share it.
        if (holder == null) {
            synchronized (defaults) {
                holder = TypedHolder.instance;
                if (holder == null) {
                    holder = new TypedHolder(new ConfigStore(application), new FunctionReferenceInvoker(0, defaults, ConfigDefaults.class, "remoteConfigSnapshot", "remoteConfigSnapshot()Lcom/ralrofen/ship/clipboard/viewmodel/AgentUsageConfig;", 0, (byte) 1));
                    TypedHolder.instance = holder;
                }
            }
        }
        this.remoteConfig = holder;
        this.sourceTag = "unknown";
        Coroutines.launch(ViewModelScopes.of(this), null, null, new ViewModelTask(this, null, (byte) 7), 3);
    }

    /**
     * Clamped at 0, so a start time later than now gives 0 instead of a negative duration.
     */
    public static long elapsedSince(long startTimeMs) {
        long elapsed = SystemClock.elapsedRealtime() - startTimeMs;
        return elapsed < 0 ? 0L : elapsed;
    }

    public final void submitGoal(Long num) {
        Object obj;
        ToggleSelectionState state;
        ToggleSelectionState newState;
        Context context;
        StateCell _stateFlow = this.stateFlow;
        String trimmedGoal = StringTrimmer.trim(((ToggleSelectionState) _stateFlow.getValue()).goal).toString();
        // A goal that is empty after trimming only sets the required-goal error, and no request
        // starts. The compare-and-set loop retries until no concurrent update is lost.
        if (trimmedGoal.length() == 0) {
            do {
                obj = _stateFlow.getValue();
                state = (ToggleSelectionState) obj;
                context = this.appContext;
                context.getClass();
                newState = ToggleSelectionState.copy(state, null, false, false, null, null, null, context.getString(R.string.agent_goal_required), null, false, null, null, null, 4031);
            } while (!_stateFlow.compareAndSet(obj, newState));
            return;
        }
        // The request type is "initial" while no plan exists yet, otherwise "refine".
        startPlanRequest(new AgentPlanRequest(trimmedGoal, num, ((ToggleSelectionState) _stateFlow.getValue()).plan == null ? "initial" : "refine"));
    }

    public final void startPlanRequest(AgentPlanRequest request) {
        TypedHolder _remoteConfig = this.remoteConfig;
        ((Boolean) ((StateCell) ClipSettings.showFloatingWindowFlow.state).getValue()).getClass();
        ClipSettings.isFlowInitialized();
        TaskHandle planTask = this.planJob;
        if (planTask == null || !planTask.isActive()) {
            TaskHandle refineTask = this.refineJob;
            if (refineTask != null) {
                refineTask.isActive();
            }
        }
        _remoteConfig.getClass();
        PlanGateBlocked gate;
        synchronized (TypedHolder.sLock) {
            ((FunctionReferenceInvoker) _remoteConfig.snapshotProvider).invoke();
            gate = new PlanGateBlocked(new BlockInfo(BlockReason.FeatureDisabled));
        }
        // When allowed, the request is remembered, the busy flag is set in state, and the request
        // task is launched.
        if (gate.equals(PlanGateAllowed.INSTANCE)) {
            this.pendingRequest = request;
            StateCell stateCell = this.stateFlow;
            while (true) {
                Object value = stateCell.getValue();
                ToggleSelectionState state2 = (ToggleSelectionState) value;
                Object updated = ToggleSelectionState.copy(state2, null, false, false, null, null, null, null, null, true, null, null, null, 3647);
                if (stateCell.compareAndSet(value, updated)) {
                    break;
                }
            }
            this.refineJob = Coroutines.launch(ViewModelScopes.of(this), null, null, new PlanRequestTask(this, request, null), 3);
            return;
        }
        if (gate instanceof PlanGateBlocked) {
            BlockInfo blockedState = gate.info;
            String requestType = request.requestType;
            BlockReason blockedReason = blockedState.reason;
            // AlreadyRunning only logs the event; the state is left unchanged.
            if (blockedReason == BlockReason.AlreadyRunning) {
                // Locale.ROOT keeps the lowercased reason the same on every device locale.
                EventParam[] params = {new EventParam("source", this.sourceTag), new EventParam("request_type", requestType), new EventParam("reason", blockedReason.name().toLowerCase(Locale.ROOT))};
                AnalyticsLogger.logEvent("agent_plan_blocked", params);
                return;
            }
            StateCell stateCell2 = this.stateFlow;
            while (true) {
                Object value2 = stateCell2.getValue();
                ToggleSelectionState state3 = (ToggleSelectionState) value2;
                Object updated2 = ToggleSelectionState.copy(state3, null, false, false, null, null, null, null, blockedState, false, null, null, null, 3647);
                if (stateCell2.compareAndSet(value2, updated2)) {
                    break;
                }
            }
            // Any earlier expiry timer is cancelled first so only one runs. A new one starts only
            // when the block carries a retry time.
            TaskHandle expiryTask = this.trialExpiryJob;
            if (expiryTask != null) {
                expiryTask.cancel(null);
            }
            Long trialExpiresAtMs = blockedState.retryAtMillis;
            if (trialExpiresAtMs != null) {
                long expiresAt = trialExpiresAtMs.longValue();
                ScopeHandle scope = ViewModelScopes.of(this);
                TrialExpiryTask task = new TrialExpiryTask(expiresAt, this, blockedState, null);
                this.trialExpiryJob = Coroutines.launch(scope, null, null, task, 3);
            }
            // FreeTrialExhausted is logged under its own event name; other reasons share
            // agent_plan_blocked.
            String event = blockedReason == BlockReason.FreeTrialExhausted ? "agent_limited" : "agent_plan_blocked";
            EventParam[] params2 = {new EventParam("source", this.sourceTag), new EventParam("request_type", requestType), new EventParam("reason", blockedReason.name().toLowerCase(Locale.ROOT))};
            AnalyticsLogger.logEvent(event, params2);
            return;
        }
        Unreachable.fail();
    }

    /**
     * A null goal throws at once.
     */
    public final void updateGoal(String goal) {
        goal.getClass();
        StateCell stateCell = this.stateFlow;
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
