/*
 * Continuation frame for FlowTimeouts.run. On resume it saves the result, sets the sign bit of
 * label, and calls run again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResumeContinuation extends ContinuationBase {
    public FlowSource flow;
    public ResultRef owner;
    public Object result;
    public int label;

    public SuspendResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowTimeouts.run((FlowSource) null, 0L, this);
    }
}
