// Stand-in for RevenueCat's product models (com.revenuecat:purchases, models): a store product, its
// price, billing period and subscription options, as the paywall reads them, and a purchase's
// store transaction (none is made through the stand-in).
package com.revenuecat.purchases.models

class StoreProduct(
    val id: String,
    val price: Price,
    val period: Period?,
    val subscriptionOptions: SubscriptionOptions?
)

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class Period(val value: Int, val unit: Unit) {
    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }
}

class PricingPhase(val billingPeriod: Period)

class SubscriptionOption(val freePhase: PricingPhase?)

class SubscriptionOptions(val freeTrial: SubscriptionOption?)

class StoreTransaction private constructor()
