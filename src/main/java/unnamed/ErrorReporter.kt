package unnamed

import android.util.Log

/** Reports a handled failure (non-fatal); logged here. */
object ErrorReporter {
    @JvmStatic
    fun report() {
        Log.w("ErrorReporter", "non-fatal failure reported")
    }
}
