/*
 * Holds the state of a suspended ResultLoader.load call between suspensions; invokeSuspend saves
 * the result, sets the sign bit of label and calls load again with this object.
 */
package unnamed;

public final class ResultContinuation2 extends Continuation3 {
    public int label;
    public ResultLoader loader;
    public Ref firstRef;
    public LoadState state;
    public LoadContext context;
    public Ref secondRef;
    public Object result;

    public ResultContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ResultLoader.load(null, null, null, null, null, 0L, this);
    }
}
