/*
 * Exposes the shared Logger and the Logging tree as static fields for Java callers, plus a
 * volatile array of planted trees that starts empty.
 */
package unnamed

/** A second holder of the app's shared logger, and the planted log trees (none until planted). */
object Logger2 {
    @JvmField
    val logger = LoggerHolder.logger

    /** The tagged log the sync code writes through (a tag, then a line). */
    @JvmField
    val tree = Logging.logger

    @JvmField
    @Volatile
    var trees: Array<MultiWrapper> = emptyArray()
}
