/*
 * Ordinals follow declaration order, so adding an entry before DISCORD shifts it.
 */
package unnamed;

/** The webhook integrations: Slack (ordinal 0) and Discord (ordinal 1). */
public enum IntegrationType {
    SLACK,
    DISCORD
}
