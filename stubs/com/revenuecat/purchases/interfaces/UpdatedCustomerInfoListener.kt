// Stand-in for RevenueCat's UpdatedCustomerInfoListener (com.revenuecat:purchases): hears the
// customer info each time the billing stand-in fetches one that differs from the last it gave.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo

fun interface UpdatedCustomerInfoListener {
    fun onReceived(customerInfo: CustomerInfo)
}
