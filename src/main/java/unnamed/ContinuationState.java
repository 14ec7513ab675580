/*
 * Suspension frame for the owner's await: on resumption it stores the result, sets the sign bit of
 * label, and calls await again with 0L and itself.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public final Owner owner;
    public Object result;
    public int label;

    public ContinuationState(Owner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.owner.await(0L, this);
    }
}
