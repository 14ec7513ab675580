/*
 * Atomic, so any thread can read or flip the flag without extra locking.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Process-wide: whether one of the app's tracked dialogs is on screen. */
object DialogTracker {
    @JvmField
    val showing = AtomicBoolean(false)
}
