// Stand-in for RevenueCat's Purchases SDK (com.revenuecat:purchases), which is not taken from
// Maven here. Billing answers unpaid: no entitlement is active unless a test's own call sets one
// (setEntitlementActiveForTesting). Nothing is sent anywhere.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.Period
import java.util.Calendar
import java.util.UUID

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    /** The RevenueCat user id: the configured one, or an anonymous one made here. */
    var appUserID: String = configuration.appUserID ?: ("\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", ""))
        private set

    /** True while the user id was made here rather than given by the app. */
    var isAnonymous: Boolean = configuration.appUserID == null
        private set

    private val activeEntitlements = LinkedHashMap<String, Boolean>()
    private val productIds = LinkedHashMap<String, String>()
    private val activatedAt = LinkedHashMap<String, Long>()

    /**
     * The customer's state as billing knows it: unpaid unless a test set an entitlement. An active one through a
     * product of the offering with a billing period is a running subscription, ending one period after it became active.
     */
    @Synchronized
    fun currentCustomerInfo(): CustomerInfo {
        val all = LinkedHashMap<String, EntitlementInfo>()
        for ((id, active) in activeEntitlements) all[id] = EntitlementInfo(id, active, productIds[id] ?: "")
        // An entitlement set active stays active here even after its computed end date passes,
        // whereas RevenueCat turns a lapsed subscription's entitlement inactive.
        val running = all.values.filter { it.isActive }.mapNotNull { info ->
            standInOfferings.current?.availablePackages?.firstOrNull { it.product.id == info.productIdentifier }
                ?.product?.period?.let { info to it }
        }
        val ends = running.map { (info, period) ->
            Calendar.getInstance().apply { timeInMillis = activatedAt.getValue(info.identifier); add(calendarField(period.unit), period.value) }.time
        }
        return CustomerInfo(appUserID, EntitlementInfos(all), running.map { it.first.productIdentifier }.toSet(), ends.maxOrNull())
    }

    private fun calendarField(unit: Period.Unit): Int = when (unit) {
        Period.Unit.DAY -> Calendar.DAY_OF_MONTH
        Period.Unit.WEEK -> Calendar.WEEK_OF_YEAR
        Period.Unit.YEAR -> Calendar.YEAR
        else -> Calendar.MONTH
    }

    /** The user and entitlements of the customer info the listener last heard. */
    private var lastSent: Any? = null

    /** Hears each fetched customer info that differs from the last it heard. */
    var updatedCustomerInfoListener: UpdatedCustomerInfoListener?
        get() = listener
        set(value) { listener = value }

    /** Fetches the customer info, as getCustomerInfo and restore do; a change goes to the listener first. */
    internal fun fetchCustomerInfo(): CustomerInfo {
        val info: CustomerInfo
        val changed: Boolean
        synchronized(this) {
            info = currentCustomerInfo()
            val state = Triple(appUserID, LinkedHashMap(activeEntitlements), LinkedHashMap(productIds))
            changed = state != lastSent
            lastSent = state
        }
        // The listener runs synchronously on the calling thread, outside the lock, whereas
        // RevenueCat delivers its callbacks on the main thread.
        if (changed) listener?.onReceived(info)
        return info
    }

    /** The customer's attributes the app sets (email, phone number, display name), kept here. */
    val attributes = LinkedHashMap<String, String?>()

    fun setEmail(email: String?) { attributes["\$email"] = email }

    fun setPhoneNumber(phoneNumber: String?) { attributes["\$phoneNumber"] = phoneNumber }

    fun setDisplayName(displayName: String?) { attributes["\$displayName"] = displayName }

    /** A test's own call: marks an entitlement as bought (or not), through the given product. */
    @Synchronized
    @JvmOverloads
    fun setEntitlementActiveForTesting(identifier: String, active: Boolean, productIdentifier: String = "") {
        if (!active) activatedAt.remove(identifier)
        else if (activeEntitlements[identifier] != true || productIds[identifier] != productIdentifier) activatedAt[identifier] = System.currentTimeMillis()
        activeEntitlements[identifier] = active
        productIds[identifier] = productIdentifier
    }

    /** Logs out: an identified user becomes a new anonymous one; an anonymous user gets an error. */
    @Synchronized
    internal fun logOut(): PurchasesError? {
        if (isAnonymous) {
            return PurchasesError(PurchasesErrorCode.LogOutWithAnonymousUserError, "Called logOut but the current user is anonymous")
        }
        // The new anonymous user starts with no entitlements, taken from local state rather than
        // from RevenueCat's backend as the SDK would.
        appUserID = "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")
        isAnonymous = true
        activeEntitlements.clear()
        productIds.clear()
        activatedAt.clear()
        return null
    }

    companion object {
        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        private var backingInstance: Purchases? = null

        /** The process's listener: the app registers it once, so a new configure keeps it. */
        private var listener: UpdatedCustomerInfoListener? = null

        @JvmStatic
        val isConfigured: Boolean
            @Synchronized get() = backingInstance != null

        /** The configured instance; using it before configure throws, as the SDK does. */
        @JvmStatic
        val sharedInstance: Purchases
            @Synchronized get() = backingInstance
                ?: throw UninitializedPropertyAccessException(
                    "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.")

        @JvmStatic
        @Synchronized
        fun configure(configuration: PurchasesConfiguration): Purchases {
            val purchases = Purchases(configuration)
            backingInstance = purchases
            return purchases
        }
    }
}
