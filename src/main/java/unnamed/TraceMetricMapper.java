/*
 * Converts a Firebase Trace into a TraceMetric proto. It copies the name, start time, duration,
 * counters, attributes and sessions, and maps subtraces recursively through new mappers.
 */
package unnamed;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.v1.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.Arrays;
import java.util.List;

public final class TraceMetricMapper {
    public final Trace trace;

    public TraceMetricMapper(Trace trace) {
        this.trace = trace;
    }

    public final TraceMetric toProto() {
        // Duration runs from the start timestamp to the end time, in microseconds, as is the
        // client start time.
        TraceMetric.Builder proto = TraceMetric.newBuilder()
                .setName(this.trace.getName())
                .setClientStartTimeUs(this.trace.getStartTime().getMicros())
                .setDurationUs(this.trace.getStartTime().getDurationMicros(this.trace.getEndTime()));

        for (Counter counter : trace.getCounters().values()) {
            proto.putCounters(counter.getName(), counter.getCount());
        }

        List<Trace> subtraces = this.trace.getSubtraces();
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : subtraces) {
                // Recursion goes as deep as the subtrace nesting, and each child becomes its own
                // TraceMetric.
                proto.addSubtraces(new TraceMetricMapper(subtrace).toProto());
            }
        }

        proto.putAllCustomAttributes(this.trace.getAttributes());
        PerfSession[] buildAndSort = com.google.firebase.perf.session.PerfSession.buildAndSort(this.trace.getSessions());
        // A null result from buildAndSort adds no sessions instead of failing.
        if (buildAndSort != null) {
            proto.addAllPerfSessions(Arrays.asList(buildAndSort));
        }

        return (TraceMetric) proto.build();
    }
}
