// Stand-in for RevenueCat UI's PaywallActivityLauncher (com.revenuecat.purchases:purchases-ui, not served):
// it opens the app's own paywall screen for the offering, which sells nothing here (billing is unpaid).
package com.revenuecat.purchases.ui.revenuecatui.activity

import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralrofen.ship.clipboard.ui.activity.RevenueCatPaywallActivity
import com.revenuecat.purchases.Offering

class PaywallActivityLauncher(private val activity: ComponentActivity) {
    fun launch(offering: Offering?) {
        activity.startActivity(
            Intent(activity, RevenueCatPaywallActivity::class.java)
                .putExtra("paywall_expected_offering", offering?.identifier)
        )
    }
}
