package unnamed;

public enum EmptySubscription implements FusedSubscription {
    INSTANCE;

    /**
     * onSubscribe always comes before the terminal signal, as subscribers require.
     */
    public static void error(Throwable error, FlowSubscriber s) {
        s.onSubscribe(INSTANCE);
        s.onError(error);
    }

    public static void complete(FlowSubscriber s) {
        s.onSubscribe(INSTANCE);
        s.onComplete();
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Object poll() {
        return null;
    }

    /**
     * Still validates n, even though nothing is ever emitted.
     */
    @Override
    public final void request(long n) {
        RequestValidation.validate(n);
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final int requestFusion(int mode) {
        return 2;
    }

    /**
     * This queue is always empty and must never be fed.
     */
    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final String toString() {
        return "EmptySubscription";
    }
}
