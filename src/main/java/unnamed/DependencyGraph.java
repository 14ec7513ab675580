/*
 * Keeps the process's Application in a static field; start records the first non-null app it is
 * given, and later calls have no effect.
 */
package unnamed;

import android.app.Application;

/**
 * The root of the app's object graph: started once with the application, which later lookups
 * build on.
 */
public final class DependencyGraph {
    /**
     * Volatile, so a thread reading it sees the app as soon as start has stored it.
     */
    public static volatile Application application;

    private DependencyGraph() {}

    public static void start(Application app) {
        if (application == null) {
            application = app;
        }
    }
}
