package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ralrofen.ship.clipboard.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import unnamed.AnalyticsLogger
import unnamed.BaseActivity
import unnamed.EventParam
import unnamed.PaywallState

/**
 * The paywall screen that PaywallLauncher opens, with "paywall_source", "paywall_placement",
 * "paywall_automatic" and, when pinned, "paywall_expected_offering". The store's paywall content
 * comes from billing: a customer with an active entitlement has nothing to buy and the screen
 * closes; otherwise it says that no plan can be bought now. It grants nothing itself. When it goes
 * away, another paywall may be launched.
 */
class RevenueCatPaywallActivity : BaseActivity() {
    var source: String? = null
        private set
    var placement: String? = null
        private set
    var automatic = false
        private set
    var expectedOffering: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paywall)
        source = intent.getStringExtra("paywall_source")
        placement = intent.getStringExtra("paywall_placement")
        automatic = intent.getBooleanExtra("paywall_automatic", false)
        expectedOffering = intent.getStringExtra("paywall_expected_offering")
        AnalyticsLogger.logEvent(
            "paywall_view",
            EventParam("source", source ?: "unknown"),
            EventParam("placement", placement ?: "unknown")
        )
        findViewById<View>(R.id.paywall_close).setOnClickListener { finish() }

        val status = findViewById<TextView>(R.id.paywall_status)
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = { status.setText(R.string.paywall_unavailable) },
            onSuccess = { info ->
                if (info.entitlements.active.isNotEmpty()) {
                    finish()
                } else {
                    status.setText(R.string.paywall_unavailable)
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        PaywallState.launching.set(false)
    }
}
