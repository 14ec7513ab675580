/*
 * Provides one shared Tree whose tag applies to the next line only. tag stores the tag, and each
 * log call takes it and resets it, so a line with no tag set before it goes out under "Clipboard".
 */
package unnamed

import android.util.Log

/** The app's log: a tag for the next line, then a debug, warning or error line (android.util.Log). */
object Logging {
    @JvmField
    val logger = Tree()

    class Tree {
        private var nextTag: String? = null

        fun tag(tag: String): Tree {
            nextTag = tag
            return this
        }

        private fun takeTag(): String {
            val tag = nextTag ?: "Clipboard"
            nextTag = null
            return tag
        }

        // JvmOverloads gives Java callers a no-argument form of each call, which logs an empty
        // line.
        @JvmOverloads
        fun debug(message: String? = null) {
            Log.d(takeTag(), message ?: "")
        }

        @JvmOverloads
        fun warn(message: String? = null) {
            Log.w(takeTag(), message ?: "")
        }

        @JvmOverloads
        fun error(message: String? = null) {
            Log.e(takeTag(), message ?: "")
        }
    }
}
