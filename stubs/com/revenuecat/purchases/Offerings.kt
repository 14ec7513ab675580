// Stand-in for RevenueCat's Offerings, Offering, Package and PackageType (com.revenuecat:purchases):
// what the store offers. The billing stand-in's one offering holds the packages the app's own
// paywall configuration names; the app names none, so it holds none.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Offerings(val current: Offering?)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct)

enum class PackageType { UNKNOWN, CUSTOM, LIFETIME, ANNUAL, SIX_MONTH, THREE_MONTH, TWO_MONTH, MONTHLY, WEEKLY }
