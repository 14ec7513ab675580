/*
 * An atomic reference, so a store or clear on one thread is seen by a read on any other thread.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

/** The app's cached entitlement state; cleared on sign-out so a later read does not reuse it. */
object EntitlementManager {
    @JvmField
    val cache = AtomicReference<Any?>(null)
}
