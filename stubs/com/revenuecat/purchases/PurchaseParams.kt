// Stand-in for RevenueCat's PurchaseParams (com.revenuecat:purchases): the package to buy and the
// activity the store's sheet would open over.
package com.revenuecat.purchases

import android.app.Activity

class PurchaseParams private constructor(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build(): PurchaseParams = PurchaseParams(activity, packageToPurchase)
    }
}
