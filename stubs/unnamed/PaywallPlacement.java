package unnamed;

/** PLACEHOLDER (not committed): paywall placements (owned by the paywall work). */
public enum PaywallPlacement {
    MANUAL_UPGRADE,
    FEATURE_GATE
}
