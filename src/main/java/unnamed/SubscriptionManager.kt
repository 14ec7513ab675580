package unnamed

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The subscription state as the main screen reads it, from billing's customer info (RevenueCat; its
 * stand-in answers unpaid unless a test's own call sets an entitlement). Subscribed = the paid features
 * are unlocked (FeatureUnlock); ready = billing has answered at least once.
 */
object SubscriptionManager {
    @JvmField
    val subscriptionReady = MutableStateFlow(FeatureUnlock.latestCustomerInfo != null)

    @JvmStatic
    fun isSubscribed(): Boolean = FeatureUnlock.isUnlocked()

    /** Asks billing for the customer info again; the answer updates FeatureUnlock and the pro state. */
    @JvmStatic
    fun refresh() {
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.getCustomerInfoWith(CustomerInfoCallback(18), CustomerInfoCallback(19))
        }
        SubscriptionState.proFlow.value = FeatureUnlock.isUnlocked()
        subscriptionReady.value = FeatureUnlock.latestCustomerInfo != null
    }
}
