package unnamed;

/**
 * Shared stateless instance. Every call to a throws, so no real value may be routed through it.
 */
public final class NoOpSchemaBinder implements a25 {
    public static final NoOpSchemaBinder INSTANCE = new NoOpSchemaBinder();

    static {
        no8.u(no8.m(mma.class, no8.p(no8.m(mma.class, no8.p(no8.m(mma.class, new sja(1)), 2)), 3)));
    }

    // Never completes: a null value fails with a NullPointerException, any other value with a ClassCastException.
    @Override
    public final void a(Object obj, Object context) {
        if (obj == null) {
            b25 encoderContext = (b25) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
