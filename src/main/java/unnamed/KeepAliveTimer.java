/*
 * Holds a keepalive interval in nanoseconds and rejects zero or negative values at construction
 * with IllegalArgumentException.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class KeepAliveTimer {
    public static final Logger LOGGER = Logger.getLogger(KeepAliveTimer.class.getName());
    /**
     * AtomicLong lets the value be read and replaced from several threads without locking.
     */
    public final AtomicLong lastNanos = new AtomicLong();
    public final String name;

    public KeepAliveTimer(long j) {
        Preconditions.checkArgument(j > 0, "value must be positive");
        name = "keepalive time nanos";
        lastNanos.set(j);
    }
}
