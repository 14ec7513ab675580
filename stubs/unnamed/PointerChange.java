// Stand-in for Compose ui's renamed PointerInputChange (current and previous state of one pointer).
package unnamed;

import java.util.List;

/**
 * This stub keeps no consumed state and has no consume(), unlike Compose's PointerInputChange,
 * which tracks whether each change was consumed.
 */
public final class PointerChange {
    public final long id;
    public final long uptime;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousDown;
    public final int type;
    public final List historical;
    public final long scrollDelta;
    public final long originalEventPosition;
    public final long panOffset;
    public final float scaleFactor;

    public PointerChange(long id, long uptime, long position, boolean down, float pressure, long previousUptime, long previousPosition, boolean previousDown, int type, List historical, long scrollDelta, long originalEventPosition, long panOffset, float scaleFactor) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = originalEventPosition;
        this.panOffset = panOffset;
        this.scaleFactor = scaleFactor;
    }
}
