/*
 * Each get call builds a new object from the three providers. Kind 0 builds a ContextService from
 * a context, a transport and settings; any other kind builds a CompositeService from a new mapper
 * and filter plus a client, store and scheduler. Providers are cast to concrete provider types, so
 * a mismatched provider throws ClassCastException.
 */
package unnamed;

import android.content.Context;

/**
 * Builds one of two objects from three providers; {@code kind} selects which.
 */
public final class ProviderSelector implements Provider3 {
    public final byte kind;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;

    public ProviderSelector(Provider3 first, Provider3 second, Provider3 third, byte b) {
        this.kind = b;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // The context is read straight from the provider's stored instance field rather
                // than through get.
                Context context = (Context) ((InstanceProvider) this.firstProvider).instance;
                ServiceTransport transport = (ServiceTransport) this.secondProvider.get();
                ServiceSettings settings = (ServiceSettings) ((ServiceSettingsProvider) this.thirdProvider).get();
                return new ContextService(context, transport, settings, (byte) 9);
            }
            default: {
                ServiceMapper mapper = new ServiceMapper((byte) 28);
                ServiceFilter filter = new ServiceFilter((byte) 27);
                ServiceClient client = (ServiceClient) ((ServiceClientProvider) this.firstProvider).get();
                ServiceStore store = (ServiceStore) ((ServiceStoreProvider) this.secondProvider).get();
                ServiceScheduler scheduler = (ServiceScheduler) ((ServiceSchedulerProvider) this.thirdProvider).get();
                return new CompositeService(mapper, filter, client, store, scheduler);
            }
        }
    }
}
