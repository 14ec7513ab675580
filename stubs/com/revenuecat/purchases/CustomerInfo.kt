// Stand-in for RevenueCat's CustomerInfo, EntitlementInfos and EntitlementInfo
// (com.revenuecat:purchases): the user's entitlements as the billing stand-in knows them.
package com.revenuecat.purchases

class CustomerInfo(val originalAppUserId: String, val entitlements: EntitlementInfos) {
    /** The product ids of running subscriptions: none is bought through the stand-in. */
    val activeSubscriptions: Set<String> get() = emptySet()

    /** The product ids ever bought: none is bought through the stand-in. */
    val allPurchasedProductIds: Set<String> get() = emptySet()

    /** When the latest subscription ends: none runs. */
    val latestExpirationDate: java.util.Date? get() = null

    override fun toString(): String = "CustomerInfo(originalAppUserId=$originalAppUserId, entitlements=$entitlements)"
}

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]

    override fun toString(): String = all.values.toString()
}

class EntitlementInfo(val identifier: String, val isActive: Boolean, val productIdentifier: String = "") {
    override fun toString(): String = "EntitlementInfo(identifier=$identifier, isActive=$isActive, productIdentifier=$productIdentifier)"
}
