// Stand-in for RevenueCat's common listener conversions (com.revenuecat:purchases,
// ListenerConversionsCommonKt): the lambda forms of getOfferings and restorePurchases.
@file:JvmName("ListenerConversionsCommonKt")

package com.revenuecat.purchases

/** Answers with the offerings: one current offering, holding the packages the app names (none). */
fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (Offerings) -> Unit
) {
    onSuccess(Offerings(Offering("default", emptyList())))
}

/** Restores nothing that was not bought: answers with the customer as billing knows it. */
fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo) -> Unit
) {
    onSuccess(fetchCustomerInfo())
}
