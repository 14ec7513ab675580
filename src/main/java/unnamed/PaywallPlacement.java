package unnamed;

/** Where a paywall is opened from; its key goes to the paywall screen as "paywall_placement". */
public enum PaywallPlacement {
    /** The user asked for the upgrade (menu or drawer item). */
    MANUAL_UPGRADE("manual_upgrade"),
    /** A paid feature's row or switch was used. */
    FEATURE_GATE("feature_gate");

    public final String placementKey;

    PaywallPlacement(String placementKey) {
        this.placementKey = placementKey;
    }
}
