package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The plan request the view model launches when its gate allows one. The Gemini organizer that
 * makes plans is not in this build (the gate never allows a request), so the task only ends the
 * busy state, leaving the request pending.
 */
public final class PlanRequestTask implements Function2<Object, Object, Object> {
    public final AgentViewModel model;
    public final AgentPlanRequest request;

    public PlanRequestTask(AgentViewModel model, AgentPlanRequest request, Object completion) {
        this.model = model;
        this.request = request;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.flow.MutableStateFlow stateCell = model.stateFlow;
        while (true) {
            Object value = stateCell.getValue();
            Object updated = ToggleSelectionState.copy((ToggleSelectionState) value, null, false, false, null, null, null, null, null, false, null, null, null, 3839);
            if (stateCell.compareAndSet(value, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
