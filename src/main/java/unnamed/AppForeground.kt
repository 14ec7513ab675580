/*
 * One atomic flag shared by all threads, false until something sets it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Process-wide: whether the paywall screen is open. */
object AppForeground {
    @JvmField
    val paywallOpen = AtomicBoolean(false)
}
