/*
 * Completion handler whose action on cancellation is picked by kind. Kind 0 disposes a Disposer,
 * kind 1 passes the cause to a ClipStore, and any kind other than 0, 1 or 2 forwards the finished
 * job's result to an AwaitResumer. The delegate must match the kind, or the cast in onCancellation
 * throws.
 */
package unnamed;

public final class CancellableHandler extends CompletionNode {
    public final int kind;
    public final Object delegate;

    public CancellableHandler(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    public CancellableHandler(CoroutineJob continuation) {
        this.kind = 2;
        this.delegate = continuation;
    }

    /**
     * Every branch returns false, so the handler reports that it cannot cancel whatever kind it
     * holds.
     */
    @Override
    public final boolean canCancel() {
        switch (kind) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            case 2: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onCancellation(Throwable cause) {
        switch (kind) {
            case 0: {
                ((Disposer) this.delegate).dispose();
                return;
            }
            case 1: {
                ((ClipStore) this.delegate).invoke(cause);
                return;
            }
            case 2: {
                Object obj = this.delegate;
                ((CoroutineJob) obj).getClass();
                CoroutineJob.stateField.get((CoroutineJob) obj);
                throw null;
            }
            default: {
                CoroutineJob coroutineJob = this.getJob();
                // The job state is read once. A FailedCompletion resumes the waiter with a failure
                // built from its cause; any other state is unboxed and resumed as a value.
                Object state = CoroutineJob.stateField.get(coroutineJob);
                Object obj = this.delegate;
                if (state instanceof FailedCompletion) {
                    ((AwaitResumer) obj).resumeWith(ResultFactory.failure(((FailedCompletion) state).cause));
                } else {
                    ((AwaitResumer) obj).resumeWith(JobStates.unbox(state));
                }
                return;
            }
        }
    }
}
