/*
 * Producer whose kind picks a field of the host's holder. Kind 1 returns the request; kind 0 and
 * any other value return the preference store.
 */
package unnamed;

public final class ValueProvider2 implements Producer {
    public final int kind;
    public final ProviderHost host;

    public ValueProvider2(ProviderHost providerHost, int kind) {
        this.kind = kind;
        this.host = providerHost;
    }

    @Override // unnamed.Producer
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (PreferenceStore) this.host.holder.preferences;
            case 1:
                return (Request) this.host.holder.request;
            default:
                return (PreferenceStore) this.host.holder.preferences;
        }
    }
}
