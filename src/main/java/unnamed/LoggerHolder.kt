/*
 * Creates the one shared Logger, tagged "Clipboard", when the object is first used.
 */
package unnamed

/** Holds the app's shared logger. */
object LoggerHolder {
    @JvmField
    val logger = Logger("Clipboard")
}
