package unnamed;

/** PLACEHOLDER (not committed): paywall placements (owned by the paywall work). */
public enum PaywallPlacement {
    MANUAL_UPGRADE,
    /** A paid feature's row or switch was used. */
    FEATURE_GATE
}
