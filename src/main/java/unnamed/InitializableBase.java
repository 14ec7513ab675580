/*
 * Base for components that are counted on the ServiceHost when constructed and that initialize at
 * most once through initialize.
 */
package unnamed;

public abstract class InitializableBase extends ClipListAdapterBase {
    public boolean initialized;

    public InitializableBase(ServiceHost base) {
        super(base);
        ((ServiceHost) host).componentCount++;
    }

    public abstract boolean onInitialize();

    public final void checkInitialized() {
        if (!initialized) {
            Checks.illegalState("Not initialized");
        }
    }

    public final void initialize() {
        if (!initialized) {
            // Only a false return counts the component as initialized on the host; true leaves
            // initialized unset, so a later call runs onInitialize again.
            if (!onInitialize()) {
                ((ServiceHost) host).initializedCount.incrementAndGet();
                initialized = true;
                return;
            }
            return;
        }
        Checks.illegalState("Can't initialize twice");
    }
}
