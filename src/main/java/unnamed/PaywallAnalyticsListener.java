/*
 * Listens to paywall purchase and restore events and turns each one into an analytics event. Two
 * shared holders, attemptId and packageId, tie the events of one purchase together.
 * onPurchaseStarted fills them, and the cancel, error and complete handlers log first and then
 * clear both to the empty string. trackEvent adds the common parameters to every purchase event.
 * Restore events are logged directly with fewer parameters. On a completed purchase, and on a
 * restore that reports a subscription, the unlock callback runs.
 */
package unnamed;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.models.Period;
import com.revenuecat.purchases.models.PricingPhase;
import com.revenuecat.purchases.models.StoreTransaction;
import com.revenuecat.purchases.models.SubscriptionOption;
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener;

import java.util.ArrayList;
import java.util.UUID;

public final class PaywallAnalyticsListener implements PaywallListener {
    /**
     * attemptId and packageId must hold non-null strings, because trackEvent calls length() on
     * their values.
     */
    public final kv4 attemptId;
    public final kv4 onRestored;
    public final kv4 onUnlocked;
    public final Offering offering;
    public final kv4 packageId;
    public final PaywallSource placement;
    public final String source;

    public PaywallAnalyticsListener(String source, PaywallSource placement, Offering offering, kv4 attemptId, kv4 packageId, kv4 onUnlocked, kv4 onRestored) {
        this.source = source;
        this.placement = placement;
        this.offering = offering;
        this.attemptId = attemptId;
        this.packageId = packageId;
        this.onUnlocked = onUnlocked;
        this.onRestored = onRestored;
    }

    /**
     * Builds the parameters in a fixed order (source, placement, offering_id, store_country,
     * attempt_id, product_id), then appends the extra parameters and logs the list under
     * eventName. A missing offering id or store country is logged as "unknown", and so is an empty
     * attempt or product id. For example, a web checkout event after a cancel logs both attempt_id
     * and product_id as unknown.
     */
    public final void trackEvent(String eventName, ec5... extraParams) {
        String offeringId;
        f81 params = new f81(7);
        params.a(new ec5("source", this.source));
        params.a(new ec5("placement", this.placement.name));
        Offering currentOffering = this.offering;
        String fallback = "unknown";
        if (currentOffering == null || (offeringId = currentOffering.getIdentifier()) == null) {
            offeringId = fallback;
        }
        params.a(new ec5("offering_id", offeringId));
        // The country is read from the shared Purchases instance on every call, not cached.
        String storeCountry = Purchases.Companion.getSharedInstance().getStorefrontCountryCode();
        if (storeCountry == null) {
            storeCountry = fallback;
        }
        params.a(new ec5("store_country", storeCountry));
        String attempt = (String) this.attemptId.getValue();
        params.a(new ec5("attempt_id", (attempt.length() == 0) ? fallback : attempt));
        String product = (String) this.packageId.getValue();
        // fallback is reused here: it becomes the product id when one is set and otherwise stays
        // "unknown".
        if (product.length() != 0) {
            fallback = product;
        }
        params.a(new ec5("product_id", fallback));
        params.b(extraParams);
        ArrayList list = params.a;
        Analytics.logEvent(eventName, (ec5[]) list.toArray(new ec5[list.size()]));
    }

    @Override // com.revenuecat.purchases.ui.revenuecatui.PaywallListener
    public void onPurchaseCancelled() {
        // Logs before clearing so that the event still carries this attempt's id and product.
        trackEvent("paywall_purchase_cancelled", new ec5[0]);
        this.attemptId.setValue("");
        this.packageId.setValue("");
    }

    @Override // com.revenuecat.purchases.ui.revenuecatui.PaywallListener
    public void onPurchaseCompleted(CustomerInfo customerInfo, StoreTransaction storeTransaction) {
        String productId;
        kv4 mutableStateHolder = this.packageId;
        // If no product was recorded at start, the value r11.C returns from the transaction's
        // product ids is used, or "" when that is null, in which case product_id is logged as
        // unknown.
        if (((String) mutableStateHolder.getValue()).length() == 0) {
            String firstProductId = (String) r11.C(storeTransaction.getProductIds());
            if (firstProductId == null) {
                productId = "";
            } else {
                productId = firstProductId;
            }
            mutableStateHolder.setValue(productId);
        }
        trackEvent("paywall_purchase_complete", new ec5[0]);
        this.attemptId.setValue("");
        mutableStateHolder.setValue("");
        // Runs only after the event is logged and the holders are cleared; the unlock callback is
        // read from its holder at call time, so the latest one set is invoked.
        PurchaseStateHolder.handleCustomerInfo(customerInfo);
        ((b23) this.onUnlocked.getValue()).invoke();
    }

    @Override // com.revenuecat.purchases.ui.revenuecatui.PaywallListener
    public void onPurchaseError(PurchasesError purchasesError) {
        trackEvent("paywall_purchase_error", new ec5("error_code", purchasesError.getCode().name()));
        this.attemptId.setValue("");
        this.packageId.setValue("");
    }

    @Override // com.revenuecat.purchases.ui.revenuecatui.PaywallListener
    public void onPurchaseStarted(com.revenuecat.purchases.Package pkg) {
        Period period;
        String iso8601;
        SubscriptionOption defaultOption;
        String id;
        SubscriptionOption defaultOption2;
        PricingPhase freePhase;
        Period billingPeriod;
        String iso86012;
        // Each attempt gets a fresh random UUID, which tags every later purchase event until a
        // handler clears it.
        String uuid = UUID.randomUUID().toString();
        this.attemptId.setValue(uuid);
        this.packageId.setValue(pkg.getProduct().getId());
        String identifier = pkg.getIdentifier();
        String currencyCode = pkg.getProduct().getPrice().getCurrencyCode();
        Long amountMicros = pkg.getProduct().getPrice().getAmountMicros();
        period = pkg.getProduct().getPeriod();
        // A product with no period logs billing_period as "once". A missing default option or
        // free-phase period logs "none".
        if (period == null || (iso8601 = period.getIso8601()) == null) {
            iso8601 = "once";
        }
        defaultOption = pkg.getProduct().getDefaultOption();
        if (defaultOption == null || (id = defaultOption.getId()) == null) {
            id = "none";
        }
        defaultOption2 = pkg.getProduct().getDefaultOption();
        if (defaultOption2 == null || (freePhase = defaultOption2.getFreePhase()) == null || (billingPeriod = freePhase.getBillingPeriod()) == null || (iso86012 = billingPeriod.getIso8601()) == null) {
            iso86012 = "none";
        }
        // These six purchase-specific parameters follow the six common ones that trackEvent adds.
        trackEvent("paywall_purchase_started", new ec5("package_id", identifier), new ec5("currency", currencyCode), new ec5("list_price_micros", amountMicros), new ec5("billing_period", iso8601), new ec5("default_option", id), new ec5("default_free_period", iso86012));
    }

    @Override // com.revenuecat.purchases.ui.revenuecatui.PaywallListener
    public void onRestoreCompleted(CustomerInfo customerInfo) {
        // Restore events bypass trackEvent, so they carry only source, placement and result, and
        // the attempt holders are left untouched.
        boolean handleCustomerInfo = PurchaseStateHolder.handleCustomerInfo(customerInfo);
        Analytics.logEvent("paywall_restore_complete", new ec5("source", this.source), new ec5("placement", this.placement.name), new ec5("result", handleCustomerInfo ? "subscribed" : "not_subscribed"));
        // Unlock runs before the restore callback, and neither runs when handleCustomerInfo
        // returns false.
        if (handleCustomerInfo) {
            ((b23) this.onUnlocked.getValue()).invoke();
            ((b23) this.onRestored.getValue()).invoke();
        }
    }

    @Override // com.revenuecat.purchases.ui.revenuecatui.PaywallListener
    public void onRestoreError(PurchasesError purchasesError) {
        // Logs only source, placement and the error code's name; no callback runs.
        Analytics.logEvent("paywall_restore_error", new ec5("source", this.source), new ec5("placement", this.placement.name), new ec5("error_code", purchasesError.getCode().name()));
    }

    @Override // com.revenuecat.purchases.ui.revenuecatui.PaywallListener
    public void onWebCheckoutOpened() {
        // Does not clear the holders, so a purchase in progress keeps its attempt and product ids.
        trackEvent("paywall_web_checkout_opened", new ec5[0]);
    }
}
