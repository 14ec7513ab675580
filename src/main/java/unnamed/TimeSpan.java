/*
 * Immutable record of a span source with its start and end times.
 */
package unnamed;

public final class TimeSpan {
    public final long endTime;
    public final SpanSource source;
    public final long startTime;

    public TimeSpan(SpanSource spanSource, long j, long j2) {
        this.source = spanSource;
        this.startTime = j;
        this.endTime = j2;
    }
}
