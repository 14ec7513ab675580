/*
 * A single Tracker holds a HashSet of version numbers for as long as the process lives.
 */
package unnamed

/** Process-wide: the available versions the update dialog has already offered. */
object AppUpdatePrompts {
    @JvmField
    val tracker = Tracker()

    class Tracker {
        val versions: MutableSet<Int> = HashSet()
    }
}
