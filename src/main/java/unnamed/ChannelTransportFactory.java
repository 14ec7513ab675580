/*
 * Builds calls for a channel by reading settings from the wrapped delegate and its owner core. A
 * call's executor comes from its options, falling back to the owner's. It gets no scheduler once
 * the owner has terminated, and it always gets the owner's registry.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ChannelTransportFactory extends BaseChannel {
    public final ChannelDelegate channelBuilder;

    public ChannelTransportFactory(ChannelDelegate channel) {
        this.channelBuilder = channel;
    }

    @Override
    public final String authority() {
        return this.channelBuilder.authority;
    }

    @Override
    public final ChannelCall newCall(CallMethod scope, CallSettings options) {
        ChannelCore owner = this.channelBuilder.owner;
        Executor optionsExecutor = options.executor;
        // A null executor in the options means the owner's shared executor is used instead.
        Executor executor = optionsExecutor == null ? owner.executor : optionsExecutor;
        // A terminated owner yields a null scheduler, so calls made after termination are built
        // without one.
        ScheduledExecutorService scheduler = owner.terminated ? null : this.channelBuilder.owner.transportFactory.delegate.scheduledExecutor;
        ChannelCallImpl transport;
        transport = new ChannelCallImpl(scope, executor, options, owner.callTracker, scheduler, this.channelBuilder.owner.callStats);
        transport.registry = this.channelBuilder.owner.registry;
        return transport;
    }
}
