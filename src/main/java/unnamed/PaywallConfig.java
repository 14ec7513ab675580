package unnamed;

/**
 * The automatic paywall's Remote Config values as FunctionReferenceInvoker's case 4 reads them (each out-of-range
 * value replaced by its default).
 */
public final class PaywallConfig {
    public final boolean autoEnabled;
    public final boolean firstValueEnabled;
    public final long firstValueDelaySeconds;
    public final long sessionDelaySeconds;
    public final long firstWeekCooldownHours;
    public final long growthCooldownHours;
    public final long establishedCooldownHours;
    public final long growthPeriodDays;
    public final boolean adaptiveBackoffEnabled;

    public PaywallConfig(boolean autoEnabled, boolean firstValueEnabled, long firstValueDelaySeconds,
                         long sessionDelaySeconds, long firstWeekCooldownHours, long growthCooldownHours,
                         long establishedCooldownHours, long growthPeriodDays, boolean adaptiveBackoffEnabled) {
        this.autoEnabled = autoEnabled;
        this.firstValueEnabled = firstValueEnabled;
        this.firstValueDelaySeconds = firstValueDelaySeconds;
        this.sessionDelaySeconds = sessionDelaySeconds;
        this.firstWeekCooldownHours = firstWeekCooldownHours;
        this.growthCooldownHours = growthCooldownHours;
        this.establishedCooldownHours = establishedCooldownHours;
        this.growthPeriodDays = growthPeriodDays;
        this.adaptiveBackoffEnabled = adaptiveBackoffEnabled;
    }
}
