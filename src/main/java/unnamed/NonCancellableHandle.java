package unnamed;

/**
 * isActive is always false, and onCompletion always ends in a NullPointerException.
 */
public final class NonCancellableHandle extends CompletionHandlerNode {

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onCompletion(Throwable e) {
        throw null;
    }
}
