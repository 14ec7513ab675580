/*
 * Continuation for HostView.suspendLoad. invokeSuspend saves the resumed value, sets the sign bit
 * of label, re-enters suspendLoad with this object, and returns COROUTINE_SUSPENDED whatever
 * suspendLoad returns.
 */
package unnamed;

public final class LoadContinuation extends BaseContinuation {

    public Object result;

    public int label;
    public final HostView owner;

    public LoadContinuation(HostView view, BaseContinuation completion) {
        super(completion);
        this.owner = view;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.owner.suspendLoad(null, this);
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }
}
