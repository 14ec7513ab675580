package unnamed;

/**
 * Exposes a fixed array of handler descriptors, returning the same array instance it was built
 * with.
 */
public final class HandlerArrayHolder implements DescriptorProvider {
    public final HandlerDescriptor[] handlers;

    public HandlerArrayHolder(HandlerDescriptor[] handlers) {
        this.handlers = handlers;
    }

    @Override
    public final HandlerDescriptor[] getDescriptors() {
        return this.handlers;
    }
}
