package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Awaitable {
    /**
     * Waits up to timeout in unit and reports the outcome as an AwaitResult.
     */
    public abstract AwaitResult await(long timeout, TimeUnit unit);
}
