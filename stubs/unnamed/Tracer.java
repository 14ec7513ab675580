// Stand-in for PerfMark's renamed tracer as it runs when tracing is off: starting a task records nothing.
package unnamed;

public final class Tracer {
    public static final Tracer impl = new Tracer();

    public static void startTask() {
    }
}
