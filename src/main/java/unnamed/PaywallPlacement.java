package unnamed;

/** Where a paywall is opened from; its key goes to the paywall screen as "paywall_placement". */
public enum PaywallPlacement {
    /** The user asked for the upgrade (menu or drawer item). */
    MANUAL_UPGRADE("manual_upgrade");

    public final String placementKey;

    PaywallPlacement(String placementKey) {
        this.placementKey = placementKey;
    }
}
