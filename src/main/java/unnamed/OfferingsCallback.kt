package unnamed

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher

/** The drawer's upgrade with the paywall launcher: the offerings fetched, the current one's paywall opens. */
class OfferingsCallback(val launcher: PaywallActivityLauncher, val kind: Int) : (Offerings) -> Unit {
    override fun invoke(offerings: Offerings) = launcher.launch(offerings.current)
}

/** The offerings could not be fetched: logged, nothing opens. */
class ErrorCallback(val kind: Int) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        Logging.logger.tag("Purchases")
        Logging.logger.warn(error.message)
    }
}
