package unnamed;

public final class ResultContinuation extends BatchContinuation {
    public final CharsetCache owner;
    public Object result;
    public int label;

    public ResultContinuation(CharsetCache owner, BatchContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resumption, following the Kotlin coroutine state-machine
        // convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.decodeIfMatching(null, null, null, this);
    }
}
