/*
 * Continuation for ImageSyncer.sync. On resume it stores the result, sets the sign bit of
 * resumeLabel, and re-enters sync with null arguments and itself.
 */
package unnamed;

public final class SuspendingCall extends xf1 {
    public nt0 flow;
    public Object result;
    public int resumeLabel;
    public final ImageSyncer owner;

    public SuspendingCall(ImageSyncer owner, xf1 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.sync(null, null, this);
    }
}
