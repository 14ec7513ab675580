/*
 * Elapsed-time counter with two modes fixed by the constructor. Mode 0 reads ticks from a
 * TimeSource and prints the total in a readable unit. Mode 1 is a playback clock that reads
 * SystemClock milliseconds and reports a position in microseconds, scaled by the current
 * PlaybackParams. In both modes, elapsed holds the time accumulated before the current run and
 * startTicks holds the tick value when that run began.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch implements PlaybackClock {
    public final byte mode;
    // Holds the time source in mode 0 and the playback parameters in mode 1
    public Object ticker;
    public boolean running;
    public long elapsed;
    public long startTicks;

    public Stopwatch() {
        mode = 1;
    }

    /**
     * A null ticker is reported through missingArgument before mode 0 gets a time source.
     */
    public Stopwatch(TimeSource ticker) {
        mode = 0;
        if (ticker == null) {
            Preconditions4.missingArgument("ticker");
            throw null;
        }
        this.ticker = ticker;
    }

    @Override
    public final void setPlaybackParameters(PlaybackParams parameters) {
        if (this.running) {
            // Folding the running position into elapsed first keeps the time already passed at the
            // old speed. Only time after this call uses the new parameters.
            this.setElapsed(this.getPositionUs());
        }
        this.ticker = parameters;
    }

    @Override
    public final long getPositionUs() {
        long elapsed = this.elapsed;
        if (this.running) {
            long delta = SystemClock.elapsedRealtime() - this.startTicks;
            PlaybackParams params = (PlaybackParams) this.ticker;
            // At speed 1.0 the millisecond delta is converted directly; otherwise it is multiplied
            // by usPerMs. For example, 10 ms with usPerMs 1500 adds 15000 to elapsed.
            return (params.speed == 1.0F ? TimeUtil.msToUs(delta) : delta * params.usPerMs) + elapsed;
        }
        return elapsed;
    }

    @Override
    public final PlaybackParams getPlaybackParameters() {
        return (PlaybackParams) this.ticker;
    }

    public final void setElapsed(long elapsed) {
        this.elapsed = elapsed;
        // Resetting the tick base while running makes the new value the position at this moment,
        // instead of also adding the time since the older start.
        if (this.running) {
            this.startTicks = SystemClock.elapsedRealtime();
        }
    }

    public final void start() {
            if (!this.running) {
                this.running = true;
                this.startTicks = mode == 0 ? ((TimeSource) ticker).read() : SystemClock.elapsedRealtime();
            } else {
                // Starting twice is reported through illegalState, and the existing start tick is
                // kept.
                Preconditions4.illegalState("This stopwatch is already running.");
            }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                // The total is treated as nanoseconds: the current run plus earlier elapsed time
                // while running, or elapsed alone otherwise.
                long nanos = this.running ? ((TimeSource) ticker).read() - this.startTicks
                        + this.elapsed : this.elapsed;

                TimeUnit unit = TimeUnit.NANOSECONDS;

                // The largest unit with a nonzero whole count wins, so 90 seconds picks MINUTES
                // and the printed value is 1.5. Below 1000 the unit stays NANOSECONDS.
                if (TimeUnit.DAYS.convert(nanos, unit) > 0L) {
                    unit = TimeUnit.DAYS;
                } else if (TimeUnit.HOURS.convert(nanos, unit) > 0L) {
                    unit = TimeUnit.HOURS;
                } else if ((nanos / 60000000000L) > 0L) {
                    unit = TimeUnit.MINUTES;
                } else if ((nanos / 1000000000L) > 0L) {
                    unit = TimeUnit.SECONDS;
                } else if ((nanos / 1000000L) > 0L) {
                    unit = TimeUnit.MILLISECONDS;
                } else if ((nanos / 1000L) > 0L) {
                    unit = TimeUnit.MICROSECONDS;
                }

                String value = String.format(Locale.ROOT, "",
                        nanos / (double) TimeUnit.NANOSECONDS.convert(1L, unit));
                return TextConcat.concat(value, " ", timeUnitToString(unit));
            default:
                return super.toString();
        }
    }

    private static String timeUnitToString(TimeUnit unit) {
        switch (unit) {
            case NANOSECONDS:
                return "";
            case MICROSECONDS:
                return "";
            case MILLISECONDS:
                return "";
            case SECONDS:
                return "";
            case MINUTES:
                return "min";
            case HOURS:
                return "";
            case DAYS:
                return "";
            default:
                throw new AssertionError();
        }
    }
}
