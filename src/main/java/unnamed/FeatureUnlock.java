/*
 * Storing a new customer info into the volatile static field changes the answer for the next call
 * on any thread; a customer info without a "standard" entry counts as locked.
 */
package unnamed;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;

/**
 * Whether the paid features are unlocked: the "standard" entitlement of the latest customer info
 * that billing gave is active. Before any answer, they are locked.
 */
public final class FeatureUnlock {
    public static volatile CustomerInfo latestCustomerInfo;

    private FeatureUnlock() {}

    public static boolean isUnlocked() {
        // Read once into a local, so a concurrent store cannot swap the info between the null
        // check and the lookup.
        CustomerInfo info = latestCustomerInfo;
        if (info == null) return false;
        EntitlementInfo standard = info.getEntitlements().get("standard");
        return standard != null && standard.isActive();
    }
}
