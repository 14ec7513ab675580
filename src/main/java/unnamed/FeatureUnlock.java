package unnamed;

/**
 * Whether the floating-window feature was unlocked by a purchase. Purchases are not rebuilt here
 * (billing answers unpaid), so it is never unlocked.
 */
public final class FeatureUnlock {
    private FeatureUnlock() {
    }

    public static boolean isUnlocked() {
        return false;
    }
}
