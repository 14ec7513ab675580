// Stand-in for the renamed internals of Ktor's default response validation that
// ClipWorkerCoroutine.validateResponse calls: the mark of a saved call, and its trace log.
package unnamed

import android.util.Log
import io.ktor.util.AttributeKey

object zs1 {
    /** Marks a call saved for its error, so that it is not validated twice. */
    @JvmField val a = AttributeKey<Unit>("ValidateMark")

    /** The validation's trace log. */
    @JvmField val b = TraceLog("Ktor")

    class TraceLog(val tag: String) {
        fun f(message: String) {
            Log.v(tag, message)
        }
    }
}
