/*
 * Process-wide instance, created when the class loads, that holds a StateStore and a counter.
 */
package unnamed;

public final class SharedState {
    public static final SharedState INSTANCE;
    public final StateStore store;
    public int count;
    static {
        INSTANCE = new SharedState();
    }
    public SharedState() {
        store = new StateStore();
    }
}
