/*
 * Continuation frame for a suspended collect on flow: invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, then calls flow.collect again, passing this frame.
 */
package unnamed;

public final class CollectContinuation2 extends Continuation3 {

    public d76 stateHolder;
    public FlowCollector2 collector;
    public int label;
    public Object result;
    public final yq2 flow;

    public CollectContinuation2(yq2 flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
