/*
 * One Function1 for two billing callbacks, chosen by kind; 18 and 24 take the error path, and any
 * other kind, not just 19, takes the success path.
 */
package unnamed;

import android.util.Log;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callbacks of the start-up customer-info request. Kind 18 is the error callback: it logs the
 * billing error. Kind 19 is the success callback: it logs the customer info and keeps it as the
 * latest one for FeatureUnlock.
 */
public final class CustomerInfoCallback implements Function1<Object, Unit> {
    public final byte kind;

    public CustomerInfoCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object obj) {
        switch (kind) {
            case 18:
            case 24: {
                // A kind that does not match its argument's type throws ClassCastException here or
                // in the default branch.
                PurchasesError error = (PurchasesError) obj;
                Log.e("Purchases", "getCustomerInfo failed: " + error);
                break;
            }
            default: {
                CustomerInfo info = (CustomerInfo) obj;
                Log.d("Purchases", "getCustomerInfo: " + info);
                // A plain static write; whichever success callback runs last decides the info that
                // is kept.
                FeatureUnlock.latestCustomerInfo = info;
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
