/*
 * Hands resolver callbacks to the channel's synchronization context, so that errors and resolution
 * results are handled there as queued tasks instead of on the calling thread.
 */
package unnamed;

public final class ChannelListener extends Utf8Utils {

  public final ListenerHelper listener;
  public final ChannelImpl channel;
  public final ResolverRef resolver;

  public ChannelListener(ChannelImpl channel, ListenerHelper listener, ResolverRef resolver) {
    this.channel = channel;
    this.listener = listener;
    // Only the resolver is checked for null; the channel and listener are stored as given.
    Preconditions3.checkNotNull(resolver, "resolver");
    this.resolver = resolver;
  }

  @Override
  public void accept(FrameEvent error) {
    Preconditions3.checkArgument("the error status must not be OK", !error.isOk());
    channel.syncContext.execute(new StatusRunnable((byte) 21, this, error, false));
  }

  @Override
  public void process(ResolutionOutcome resolutionResult) {
    channel.syncContext.execute(new ResultRunnable((byte) 20, this, resolutionResult, false));
  }
}
