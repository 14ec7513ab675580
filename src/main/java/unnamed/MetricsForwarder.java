/*
 * Wraps a TransportListener and passes every callback straight to it, adding behaviour only in
 * streamClosed. There it reads the shared MetricsHolder state and, when counting is enabled, bumps
 * either the inbound or the outbound counter. It then forwards the event like every other
 * callback.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class MetricsForwarder extends TransportListener {
    public final TransportListener delegate;
    public final MetricsHolder metrics;

    public MetricsForwarder(MetricsHolder metrics, TransportListener delegate) {
        this.metrics = metrics;
        this.delegate = delegate;
    }

    @Override
    public final void createPendingStream() {
        delegate.createPendingStream();
    }

    @Override
    public final void outboundHeaders() {
        delegate.outboundHeaders();
    }

    @Override
    public final void outboundMessage(int streamId) {
        delegate.outboundMessage(streamId);
    }

    @Override
    public final void outboundMessageSent(int streamId, long errorCode) {
        delegate.outboundMessageSent(streamId, errorCode);
    }

    @Override
    public final void inboundTrailers(RequestMetadata metadata) {
        delegate.inboundTrailers(metadata);
    }

    @Override
    public final void outboundWireSize(long value) {
        delegate.outboundWireSize(value);
    }

    @Override
    public final void outboundUncompressedSize(long sequence) {
        delegate.outboundUncompressedSize(sequence);
    }

    @Override
    public final void inboundHeaders() {
        delegate.inboundHeaders();
    }

    @Override
    public final void inboundMessage(int value) {
        delegate.inboundMessage(value);
    }

    @Override
    public final void inboundMessageRead(int streamId, long bytesRead, long availableWindow) {
        delegate.inboundMessageRead(streamId, bytesRead, availableWindow);
    }

    @Override
    public final void inboundWireSize(long sqnStart) {
        delegate.inboundWireSize(sqnStart);
    }

    @Override
    public final void inboundUncompressedSize(long compressedBytes) {
        delegate.inboundUncompressedSize(compressedBytes);
    }

    @Override
    public final void streamClosed(FrameEvent event) {
        // The state is read from the holder on every close rather than cached, so each call sees
        // whatever state object the holder has at that moment.
        MetricsState metricsState = metrics.state;
        boolean isInbound = event.isInbound();
        Counters counters = metricsState.counters;
        // Counting is enabled when at least one of the two counter slots is set. With both null,
        // the close is forwarded without being counted.
        if (counters.first != null || counters.second != null) {
            // The event's direction chooses which counter of the pair is incremented, e.g. an
            // inbound close adds one to pair.inbound only.
            if (isInbound) {
                ((AtomicLong) metricsState.pair.inbound).getAndIncrement();
            } else {
                ((AtomicLong) metricsState.pair.outbound).getAndIncrement();
            }
        }
        // The delegate is called after the counter update and whether or not anything was counted.
        delegate.streamClosed(event);
    }

    @Override
    public final void streamCreated(DataFrame dataFrame, RequestMetadata metadata) {
        delegate.streamCreated(dataFrame, metadata);
    }

    @Override
    public final String toString() {
        // The string form lists only the delegate; the metrics holder is left out.
        ToStringHelper delegate2 = ObjectHelper.toStringHelper(this);
        delegate2.add(this.delegate, "delegate");
        return delegate2.toString();
    }
}
