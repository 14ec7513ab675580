/*
 * Wraps the default uncaught exception handler: it logs the crash with the thread's name and stack
 * trace, then passes the crash on.
 */
package unnamed;

import android.util.Log;

/**
 * The process-wide handler for exceptions that no thread catches. Kind 0 records the crash in the
 * log and then hands it to the handler that was installed before, so the process still ends the
 * way it would have.
 */
public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final byte kind;
    public final Thread.UncaughtExceptionHandler previous;

    public UncaughtHandler(byte kind) {
        this.kind = kind;
        // The earlier handler is captured here, so an instance must be built before it is
        // installed as the default. If it were built afterwards, previous would be this same
        // object and the handler would call itself without end.
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("ClipApplication", "Uncaught exception in thread " + thread.getName(), throwable);
        // When there is no earlier handler, the crash is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
