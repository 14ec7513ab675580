/*
 * Runs the paywall for one launch. onCreate stores the launch extras, logs a view and asks the
 * shared Purchases instance for the customer info. An active entitlement closes the screen at
 * once. Otherwise, or when the lookup fails, showPaywall puts the info in PurchaseState and sets a
 * Compose view whose callbacks lead to buy, restore and finish. Buy and restore close the screen
 * only when the info they get back has an active entitlement. onDestroy clears
 * PaywallState.launching on every way out.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import com.ralrofen.ship.clipboard.R
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.AnalyticsLogger
import unnamed.BaseActivity
import unnamed.EventParam
import unnamed.PaywallState
import unnamed.SharedPrefsHelper
import unnamed.PurchaseScreen
import unnamed.PurchaseState

/**
 * The paywall screen that PaywallLauncher opens, with "paywall_source", "paywall_placement",
 * "paywall_automatic" and, when pinned, "paywall_expected_offering". A customer with an active
 * entitlement has nothing to buy and the screen closes; otherwise it shows the first commit's
 * paywall content (PurchaseScreen.showPaywall: the benefits, a card per package of the current
 * offering, restore). A card's buy goes to billing; it grants nothing itself. When it goes away,
 * another paywall may be launched.
 */
class RevenueCatPaywallActivity : BaseActivity() {
    /**
     * Launch extras, set once in onCreate and readable from outside; each is null when its extra
     * was not sent.
     */
    var source: String? = null
        private set
    var placement: String? = null
        private set
    /**
     * False unless the launcher sent "paywall_automatic" as true; recordDismissal counts nothing
     * while it is false.
     */
    var automatic = false
        private set
    var expectedOffering: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = intent.getStringExtra("paywall_source")
        placement = intent.getStringExtra("paywall_placement")
        automatic = intent.getBooleanExtra("paywall_automatic", false)
        expectedOffering = intent.getStringExtra("paywall_expected_offering")
        // A missing source or placement is logged as "unknown", so every view event carries both
        // params.
        AnalyticsLogger.logEvent(
            "paywall_view",
            EventParam("source", source ?: "unknown"),
            EventParam("placement", placement ?: "unknown")
        )
        // The screen has no content until this callback runs. On error the paywall still shows,
        // with null info, so a failed lookup never keeps the packages from being offered.
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = { showPaywall(null) },
            onSuccess = { info ->
                if (info.entitlements.active.isNotEmpty()) {
                    finish()
                } else {
                    showPaywall(info)
                }
            }
        )
    }

    private fun showPaywall(info: CustomerInfo?) {
        PurchaseState.customerInfo = info
        // The date format follows the device locale at the moment the paywall is built.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val onSelect: (Package) -> Unit = { buy(it) }
        val onRestore: (Any?) -> Unit = { restore() }
        val onClose: () -> Unit = { finish() }
        // Each call replaces the content view with a new ComposeView. The composable gets the
        // current composer explicitly, together with the three callbacks built above.
        setContentView(ComposeView(this).apply {
            setContent { PurchaseScreen.showPaywall(dateFormat, info, onSelect, onRestore, onClose, currentComposer, 0) }
        })
    }

    /** Buy: a purchase that entitles the customer closes the screen; a failed one says no plan can be bought. */
    private fun buy(pkg: Package) {
        // The purchase is started against this activity. A user cancel is silent, and any other
        // error shows the unavailable toast and leaves the screen open. A success whose info has
        // no active entitlement also leaves it open, with no message.
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(this, pkg).build(),
            onError = { _, userCancelled ->
                if (!userCancelled) Toast.makeText(this, R.string.paywall_unavailable, Toast.LENGTH_SHORT).show()
            },
            onSuccess = { _, info -> if (info.entitlements.active.isNotEmpty()) finish() }
        )
    }

    /** Restore: a customer with an active entitlement is done; otherwise there is nothing to restore. */
    private fun restore() {
        // Unlike buy, a failed restore always shows the unavailable toast, since there is no
        // cancel case here.
        Purchases.sharedInstance.restorePurchasesWith(
            onError = { Toast.makeText(this, R.string.paywall_unavailable, Toast.LENGTH_SHORT).show() },
            onSuccess = { info ->
                if (info.entitlements.active.isNotEmpty()) {
                    finish()
                } else {
                    Toast.makeText(this, R.string.purchase_restore_nothing, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /** An automatic paywall closed unpaid counts one more dismissal (a purchase resets the count). */
    fun recordDismissal() {
        if (automatic) {
            // Reads the stored count with a default of 0 and writes back one more, so the first
            // dismissal stores 1 and the third stores 3.
            SharedPrefsHelper.putValue(this, "auto_paywall_dismiss_count",
                SharedPrefsHelper.getInt2(0, this, "auto_paywall_dismiss_count") + 1, 24)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs whichever way the screen closes, including the immediate close for an entitled
        // customer, so the launching flag never outlives this screen.
        PaywallState.launching.set(false)
    }
}
