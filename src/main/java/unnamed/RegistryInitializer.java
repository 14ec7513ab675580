/*
 * Loading this class creates the single INSTANCE and registers nested Entry bindings with
 * TypeRegistry, so registration runs once per class load.
 */
package unnamed;

public final class RegistryInitializer implements Dispatcher2 {
    public static final RegistryInitializer INSTANCE;

    static {
        RegistryInitializer registryInitializer = new RegistryInitializer();
        INSTANCE = registryInitializer;
        // The innermost binding wraps Spec(1), and the two outer layers add limits of 2 and then
        // 3.
        TypeRegistry.register(TypeRegistry.bind(Entry.class, TypeRegistry.withLimit(TypeRegistry.bind(Entry.class, TypeRegistry.withLimit(TypeRegistry.bind(Entry.class, new Spec(1)), 2)), 3)));
    }

    @Override
    public final void dispatch(Object a, Object b) {
        if (a == null) {
            Target target = (Target) b;
            throw null;
        }
        throw new ClassCastException();
    }
}
