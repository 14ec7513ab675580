package com.ralrofen.ship.clipboard.viewmodel;

/** The agent's remote-config values: enabled, the subscriber daily limit, the cooldown between requests. */
public final class AgentUsageConfig {
    public final boolean enabled;
    public final int dailyLimit;
    public final int cooldownSeconds;

    public AgentUsageConfig(boolean enabled, int dailyLimit, int cooldownSeconds) {
        this.enabled = enabled;
        this.dailyLimit = dailyLimit;
        this.cooldownSeconds = cooldownSeconds;
    }
}
