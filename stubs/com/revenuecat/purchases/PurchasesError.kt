// Stand-in for RevenueCat's PurchasesError and PurchasesErrorCode (com.revenuecat:purchases).
package com.revenuecat.purchases

enum class PurchasesErrorCode { UnknownError, PurchaseNotAllowedError, LogOutWithAnonymousUserError }

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    /**
     * The name of the code here, not RevenueCat's readable description of it.
     */
    val message: String get() = code.name

    override fun toString(): String = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage)"
}
