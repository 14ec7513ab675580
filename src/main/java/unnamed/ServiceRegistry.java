/*
 * Shared DescriptorProvider; each getDescriptors call returns a new one-element array holding
 * DefaultDescriptors.INSTANCE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceRegistry implements DescriptorProvider {
    public static final ServiceRegistry instance = new ServiceRegistry();

    @Override
    public final Descriptor[] getDescriptors() {
        AtomicReference reference = RegistryState.current;
        return new Descriptor[]{DefaultDescriptors.INSTANCE};
    }
}
