/*
 * Supplies one of a ServiceRegistry's services, chosen by the type byte.
 */
package unnamed;

public final class ServiceProvider
        implements ServiceSupplierBase {
    public final byte type;
    public final ServiceRegistry holder;

    public ServiceProvider(ServiceRegistry registry, byte type) {
        this.type = type;
        this.holder = registry;
    }

    @Override
    public final Object supply() {
        byte type = this.type;
        ServiceRegistry registry = this.holder;
        switch (type) {
            case 0:
                // Type 0 always returns a new ServiceAdapter on the DEFAULT executor, using a
                // fresh DefaultServiceDelegate when the registry has none.
                ServiceDelegate delegate = (ServiceDelegate) registry.delegate;
                if (delegate != null) {
                    return new ServiceAdapter(delegate, ExecutorConstants.DEFAULT);
                }
                return new ServiceAdapter(new DefaultServiceDelegate(), ExecutorConstants.DEFAULT);
            case 1:
                // Returns the delegate as stored, which may be null.
                return (ServiceDelegate) registry.delegate;
            default:
                return (ServiceEndpoint) registry.endpoint;
        }
    }
}
