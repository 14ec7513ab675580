/*
 * Logs one fixed debug line under the given tag, then returns the tag.
 */
package unnamed

import android.util.Log

/** Tagged debug log. */
object AppLog {
    @JvmStatic
    fun tag(tag: String): String {
        Log.d(tag, "failure")
        return tag
    }
}
