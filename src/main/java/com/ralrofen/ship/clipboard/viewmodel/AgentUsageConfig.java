/*
 * An immutable holder of the agent limits. One constructor takes explicit values and fixes the
 * trial count at 3. The other takes a trial count as well and reads enabled from remote config
 * while the object is built.
 */
package com.ralrofen.ship.clipboard.viewmodel;

/** The agent's remote-config values: enabled, the subscriber daily limit, the cooldown between requests. */
public final class AgentUsageConfig {
    public final boolean enabled;
    public final int dailyLimit;
    public final int cooldownSeconds;

    /** The AI trial's request count (FunctionReferenceInvoker's case 1 reads it; 3 unless Remote Config says). */
    public final int trialCount;

    public AgentUsageConfig(boolean enabled, int dailyLimit, int cooldownSeconds) {
        this.enabled = enabled;
        this.dailyLimit = dailyLimit;
        this.cooldownSeconds = cooldownSeconds;
        this.trialCount = 3;
    }

    /** The limits as FunctionReferenceInvoker's case 1 reads them; enabled is the "agent_enabled" flag. */
    public AgentUsageConfig(int dailyLimit, int cooldownSeconds, int trialCount) {
        // Read once here, so a later remote config change does not reach this object.
        this.enabled = unnamed.RemoteConfigHelper.getBoolean("agent_enabled");
        this.dailyLimit = dailyLimit;
        this.cooldownSeconds = cooldownSeconds;
        this.trialCount = trialCount;
    }
}
