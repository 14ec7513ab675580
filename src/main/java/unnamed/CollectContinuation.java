/*
 * Holds the resume state of a suspended collect call on a FlowSource: the last result, a label,
 * and slots for a collector and a snapshot. invokeSuspend stores the incoming result and re-enters
 * collect with this object.
 */
package unnamed;

import java.io.Serializable;

public final class CollectContinuation extends Continuation3 {
    public Object result;
    public int label;
    public FlowCollector2 collector;
    public Serializable snapshot;
    public final FlowSource flow;

    public CollectContinuation(FlowSource flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks the label as a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Re-entering collect with this object as the continuation gives it the stored result and
        // marked label; the first argument is passed as null.
        return this.flow.collect(null, this);
    }
}
