// Stand-in for RevenueCat's listener conversions (com.revenuecat:purchases, ListenerConversionsKt):
// the lambda forms of getCustomerInfo and logOut.
@file:JvmName("ListenerConversionsKt")

package com.revenuecat.purchases

/** Answers with the customer's current state: unpaid unless a test set an entitlement. */
fun Purchases.getCustomerInfoWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo) -> Unit
) {
    // onError is never called here, unlike RevenueCat, whose fetch can fail.
    onSuccess(fetchCustomerInfo())
}

fun Purchases.logOutWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo) -> Unit
) {
    val error = logOut()
    if (error != null) onError(error) else onSuccess(currentCustomerInfo())
}
