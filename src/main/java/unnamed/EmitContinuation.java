/*
 * Continuation state for a suspended FlowEmitter.emit call. invokeSuspend stores the resumed
 * result, sets the sign bit of label, then re-enters owner.emit with a null value and this
 * continuation, returning whatever emit returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends BaseContinuation {
    public Object result;
    public FlowValue field;

    public int label;
    public final FlowEmitter owner;

    public EmitContinuation(FlowEmitter producerFunc, Continuation continuation) {
        super(continuation);
        this.owner = producerFunc;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.owner.emit(null, this);
    }
}
