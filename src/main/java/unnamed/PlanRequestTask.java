/*
 * Wraps a plan request as a coroutine body for the view model. invoke ignores the scope and hands
 * the model, the request and the continuation to runAgentPlanBlock, returning whatever that call
 * returns, including a suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The plan request the view model launches when its gate allows one: the plan block
 * (AgentPlanBlock) makes the plan through the repository and publishes it, or the error.
 */
public final class PlanRequestTask implements Function2<Object, Object, Object> {
    public final AgentViewModel model;
    public final AgentPlanRequest request;

    /**
     * The completion argument is not stored; only the model and the request are kept.
     */
    public PlanRequestTask(AgentViewModel model, AgentPlanRequest request, Object completion) {
        this.model = model;
        this.request = request;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return AgentPlanBlockKt.runAgentPlanBlock(model, request, (Continuation) continuation);
    }
}
