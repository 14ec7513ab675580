// Stand-in for RevenueCat's CustomerInfo, EntitlementInfos and EntitlementInfo
// (com.revenuecat:purchases): the user's entitlements as the billing stand-in knows them.
package com.revenuecat.purchases

class CustomerInfo(
    val originalAppUserId: String,
    val entitlements: EntitlementInfos,
    /** The product ids of running subscriptions (active entitlements through a product with a billing period). */
    val activeSubscriptions: Set<String>,
    /** When the latest running subscription ends; null when none runs (a lifetime purchase has none). */
    val latestExpirationDate: java.util.Date?
) {
    /** The product ids ever bought: none is bought through the stand-in. */
    val allPurchasedProductIds: Set<String> get() = emptySet()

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
