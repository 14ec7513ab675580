package unnamed;

public final class EntryRegistrar implements PairHandler {
    public static final EntryRegistrar INSTANCE = new EntryRegistrar();

    static {
        // Runs once at class load. It links RegisteredEntry five times over a root of 1, ranking
        // the links 2 through 5, then seals the chain.
        TypeChains.seal(TypeChains.link(RegisteredEntry.class, TypeChains.rank(TypeChains.link(RegisteredEntry.class, TypeChains.rank(TypeChains.link(RegisteredEntry.class, TypeChains.rank(TypeChains.link(RegisteredEntry.class, TypeChains.rank(TypeChains.link(RegisteredEntry.class, new ChainRoot(1)), 2)), 3)), 4)), 5)));
    }

    // Every call fails: a null first argument ends in a NullPointerException, any other in a ClassCastException.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            HandlerTarget target = (HandlerTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
