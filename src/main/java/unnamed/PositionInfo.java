/*
 * Holds a position, a speed and a timestamp; the two constructors start these at different values.
 */
package unnamed;

public final class PositionInfo {
    public long positionUs;
    public float speed;
    public long timestampMs;

    public PositionInfo() {
        // Starts at Long.MIN_VALUE + 1 and -Float.MAX_VALUE, not the zeros that the int
        // constructor leaves.
        this.positionUs = -9223372036854775807L;
        this.speed = -3.4028235E38F;
        this.timestampMs = -9223372036854775807L;
    }

    // Leaves every field at its zero value.
    public PositionInfo(int i) {
    }
}
