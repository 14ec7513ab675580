package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The subscription (RevenueCat) state as the main screen reads it. Nothing here buys or restores:
 * without the billing service the state becomes ready as unpaid (markReady), and only an explicit
 * update (a purchase result, or a test's own call) can set it paid.
 */
object SubscriptionManager {
    @JvmField
    val subscriptionReady = MutableStateFlow(false)

    @JvmField
    val subscribed = MutableStateFlow(false)

    @JvmStatic
    fun isSubscribed(): Boolean = subscribed.value

    /** The customer info has arrived: paid or not. */
    @JvmStatic
    fun update(isSubscribed: Boolean) {
        subscribed.value = isSubscribed
        subscriptionReady.value = true
    }

    /** Asks for the customer info. The billing stand-in answers unpaid. */
    @JvmStatic
    fun refresh() {
        update(subscribed.value)
    }
}
