/*
 * Singleton ProviderBase whose provide returns null on every call.
 */
package unnamed;

public final class NullProvider extends ProviderBase {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override // unnamed.ProviderBase
    public final ProviderResult provide() {
        return null;
    }
}
