package unnamed;

public final class CloseableHandle implements AutoCloseable, ScopeOwner {
    public final ScopeContext resource;

    public CloseableHandle(ScopeContext coroutineContext) {
        // A null context fails here rather than later in close.
        coroutineContext.getClass();
        this.resource = coroutineContext;
    }

    @Override
    public final void close() {
        // Closing cancels the job of the held context.
        JobUtils.cancel(this.resource, null);
    }

    @Override
    public final ScopeContext getScopeContext() {
        return this.resource;
    }
}
