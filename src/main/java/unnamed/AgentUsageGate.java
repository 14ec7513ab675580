package unnamed;

import com.ralrofen.ship.clipboard.viewmodel.AgentUsageConfig;

import kotlin.jvm.functions.Function0;

/**
 * The agent's usage limits: one per process (instance), built from the usage store and a
 * provider of the remote-config snapshot; sLock guards each gate decision.
 */
public final class AgentUsageGate {
    public static final Defaults sDefault = new Defaults();
    public static volatile AgentUsageGate instance;
    public static final Object sLock = new Object();

    public final ConfigStore store;
    public final Function0 snapshotProvider;

    public AgentUsageGate(ConfigStore store, Function0 snapshotProvider) {
        this.store = store;
        this.snapshotProvider = snapshotProvider;
    }

    /** Reads the agent's remote-config values. */
    public static final class Defaults {
        public final AgentUsageConfig remoteConfigSnapshot() {
            // agent_enabled from Remote Config; the limits are the app's defaults (20 a day, 15 s apart).
            return new AgentUsageConfig(RemoteConfigHelper.get().getBoolean("agent_enabled"), 20, 15);
        }
    }
}
