/*
 * A single atomic flag, starting false, that any thread can read or set.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Process-wide: whether a promo dialog is on screen. */
object PromoDialogState {
    @JvmField
    val showing = AtomicBoolean(false)
}
