// Stand-in for RevenueCat's Offerings, Offering, Package and PackageType (com.revenuecat:purchases):
// what the store offers. The billing stand-in's one offering holds one package of each type the
// paywall draws (monthly, annual, lifetime), with the identifiers and prices of offering.tsv beside
// this file.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct

class Offerings(val current: Offering?)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct)

enum class PackageType { UNKNOWN, CUSTOM, LIFETIME, ANNUAL, SIX_MONTH, THREE_MONTH, TWO_MONTH, MONTHLY, WEEKLY }

/** The offerings the stand-in answers with, read once from offering.tsv (the same objects each time). */
internal val standInOfferings: Offerings by lazy {
    val lines = Offerings::class.java.getResourceAsStream("offering.tsv")!!.bufferedReader().use { it.readLines() }
    val packages = lines.filter { it.isNotBlank() && !it.startsWith("#") }.map { line ->
        val field = line.split('\t')
        // An ISO 8601 period such as P1M: its number and its unit's letter; "-" is none.
        val period = field[6].takeIf { it != "-" }?.let { iso ->
            val unit = when (iso.last()) {
                'D' -> Period.Unit.DAY
                'W' -> Period.Unit.WEEK
                'M' -> Period.Unit.MONTH
                'Y' -> Period.Unit.YEAR
                else -> Period.Unit.UNKNOWN
            }
            Period(iso.substring(1, iso.length - 1).toInt(), unit)
        }
        // Subscription options are always null here, so no product offers a free trial.
        val product = StoreProduct(field[2], Price(field[3], field[4].toLong(), field[5]), period, null)
        Package(field[0], PackageType.valueOf(field[1]), product)
    }
    // The identifier is fixed here; RevenueCat takes it from the project's offerings.
    Offerings(Offering("default", packages))
}
