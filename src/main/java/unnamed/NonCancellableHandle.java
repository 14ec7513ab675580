package unnamed;

/**
 * isActive is always false, and invoke (the completion handler) always ends in a NullPointerException.
 */
public final class NonCancellableHandle extends kotlinx.coroutines.JobNode {

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void invoke(Throwable e) {
        throw null;
    }
}
