/*
 * Exposes one static SelectionStore, set once at class load to DefaultSelectionStore.INSTANCE
 * after FunctionArity.check(3, store).
 */
package unnamed;

public abstract class ServiceRegistry2 {

    public static final SelectionStore DefaultService;
    static {
        DefaultSelectionStore store = DefaultSelectionStore.INSTANCE;
        FunctionArity.check(3, store);
        DefaultService = store;
    }
}
