/*
 * Defers putting a command on the owner's scheduler field b until schedule receives a yz5 handle,
 * and the kind byte picks the repeat policy.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements jw1 {
    public final byte kind;
    public final iw1 owner;
    public final Runnable command;
    public final long initialDelay;
    public final long interval;
    public final TimeUnit unit;

    public ScheduledTask(iw1 owner, Runnable command, long initialDelay, long interval, TimeUnit unit, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.command = command;
        this.initialDelay = initialDelay;
        this.interval = interval;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(yz5 handle) {
        // Kind 0 uses fixed rate, starting runs every interval. Any other kind uses fixed delay,
        // waiting the interval after each run ends. Both wrap the command, owner and handle in
        // fw1, tagged 0 or 2.
        switch (this.kind) {
            case 0:
                return this.owner.b.scheduleAtFixedRate(new fw1(this.owner, this.command, handle, (byte) 0), this.initialDelay, this.interval, this.unit);
            default:
                return this.owner.b.scheduleWithFixedDelay(new fw1(this.owner, this.command, handle, (byte) 2), this.initialDelay, this.interval, this.unit);
        }
    }
}
