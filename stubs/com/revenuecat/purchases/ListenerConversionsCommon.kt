// Stand-in for RevenueCat's common listener conversions (com.revenuecat:purchases,
// ListenerConversionsCommonKt): the lambda forms of getOfferings, purchase and restorePurchases.
@file:JvmName("ListenerConversionsCommonKt")

package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreTransaction

/** Answers with the offerings: one current offering, holding the packages of offering.tsv. */
fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (Offerings) -> Unit
) {
    // onError is never called, unlike RevenueCat, which loads offerings over the network and can
    // fail.
    onSuccess(standInOfferings)
}

/**
 * Buys nothing: the store here takes no payment, so it answers as Play Billing does when billing is
 * unavailable (PurchaseNotAllowedError, not cancelled by the user), and no entitlement changes.
 */
fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit
) {
    onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Billing is not available on this device."), false)
}

/** Restores nothing that was not bought: answers with the customer as billing knows it. */
fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo) -> Unit
) {
    onSuccess(fetchCustomerInfo())
}
