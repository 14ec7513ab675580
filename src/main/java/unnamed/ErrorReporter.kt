/*
 * Both overloads only write a warning to the Android log under the ErrorReporter tag, and the
 * second adds the throwable's stack trace. Only the no-argument one is @JvmStatic, so Java code
 * reaches the other through INSTANCE.
 */
package unnamed

import android.util.Log

/** Reports a handled failure (non-fatal); logged here. */
object ErrorReporter {
    @JvmStatic
    fun report() {
        Log.w("ErrorReporter", "non-fatal failure reported")
    }

    /** A handled failure with its cause (ActionDispatcher case 6). */
    fun report(error: Throwable) {
        Log.w("ErrorReporter", "non-fatal failure reported", error)
    }
}
