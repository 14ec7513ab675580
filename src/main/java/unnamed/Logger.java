/*
 * Wraps android.util.Log for a fixed tag and adds static helpers. warn always logs under
 * "Clipboard". The dispatch methods go through Timber, whose tag is set beforehand with
 * setLocalValue and applies to the next Timber call.
 */
package unnamed;

import android.util.Log;

import timber.log.Timber;

/** The app's logger: writes to the Android log under one tag. */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** A warning under the app's tag, in the static form the image code calls. */
    public static void warn(String message) {
        Log.w("Clipboard", message);
    }

    /** A logger under the given tag (ImageStorage's form). */
    public static Logger tag(String tag) {
        // Builds a new Logger on every call; loggers are not cached or shared.
        return new Logger(tag);
    }

    public void e(String message) {
        Log.e(tag, message);
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    /**
     * The throwable's stack trace is written to the log after the message.
     */
    public void w(String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** A log call whose message the code does not keep: writes an empty debug line. */
    public void broadcastToListeners() {
        Log.d(tag, "");
    }

    /** Timber's log calls under the last Timber tag, in the static form the backup cases call (they keep no message). */
    /** Sets the tag of the next Timber log call (the backup cases' "DB_Backup"). */
    public void setLocalValue(String tag) {
        // Timber keeps this tag per thread and uses it once, so the call must run on the same
        // thread just before the dispatch call it labels.
        Timber.Forest.tag(tag);
    }

    public static void dispatchInfo(Object... args) {
        Timber.Forest.i("", args);
    }

    public static void dispatchDebug(Object... args) {
        Timber.Forest.d("", args);
    }

    public static void dispatchError(Object... args) {
        Timber.Forest.e("", args);
    }

    public static void dispatchVerbose(Object... args) {
        Timber.Forest.v("", args);
    }
}
