package unnamed;

public final class TimeoutCoroutine extends ScopedCoroutine implements Runnable {
    public final long timeMillis;

    @Override
    public final String describeState() {
        StringBuilder sb = new StringBuilder();
        // Appends the limit after the base state, as in "(timeMillis=1000)".
        sb.append(super.describeState()).append("(timeMillis=").append(this.timeMillis).append(')');
        return sb.toString();
    }

    @Override
    public final void run() {
        // Runs when the time elapses; a 1000 ms limit cancels with "Timed out waiting for 1000
        // ms".
        DelayResolver.resolve(this.continuation);
        StringBuilder sb = new StringBuilder();
        sb.append("Timed out waiting for ").append(this.timeMillis).append(" ms");
        this.cancelCoroutine(new TimedOutError(sb.toString(), this));
    }

    public TimeoutCoroutine(long timeMillis, ContinuationBase uCont) {
        super(uCont.getContext(), uCont);
        this.timeMillis = timeMillis;
    }
}
