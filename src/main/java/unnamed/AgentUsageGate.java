/*
 * Holds the agent's usage gate: a shared volatile instance, a lock object, and the store and
 * snapshot provider that each gate keeps.
 */
package unnamed;

import com.ralrofen.ship.clipboard.viewmodel.AgentUsageConfig;

import kotlin.jvm.functions.Function0;

/**
 * The agent's usage limits: one per process (instance), built from the usage store and a
 * provider of the remote-config snapshot; sLock guards each gate decision.
 */
public final class AgentUsageGate {
    public static final Defaults sDefault = new Defaults();
    /**
     * volatile makes an instance written by one thread visible to other threads that read it
     * without taking the lock.
     */
    public static volatile AgentUsageGate instance;
    public static final Object sLock = new Object();

    public final ConfigStore store;
    /**
     * Kept as a function, so the snapshot is fetched each time it is invoked rather than captured
     * once.
     */
    public final Function0 snapshotProvider;

    public AgentUsageGate(ConfigStore store, Function0 snapshotProvider) {
        this.store = store;
        this.snapshotProvider = snapshotProvider;
    }

    /** The receiver of the agent's remote-config snapshot (FunctionReferenceInvoker's case 1 reads the values). */
    public static final class Defaults {
    }
}
