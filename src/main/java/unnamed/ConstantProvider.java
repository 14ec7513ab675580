/*
 * Hands out one of two singletons; kind 0 yields PrimarySingleton.INSTANCE and any other kind
 * yields SecondarySingleton.INSTANCE.
 */
package unnamed;

public final class ConstantProvider implements Provider2 {
    public final byte kind;

    public ConstantProvider(byte b) {
        this.kind = b;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        switch (this.kind) {
            case 0:
                return PrimarySingleton.INSTANCE;
            default:
                return SecondarySingleton.INSTANCE;
        }
    }
}
