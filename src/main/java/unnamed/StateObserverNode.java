/*
 * Forwarding node whose behaviour depends on mode. In mode 1 it wraps a state iterator and passes
 * activity state changes to it and its registry. In mode 0 it wraps a close-reason parser and tags
 * wrapped nodes with an attachment. Other modes use the inherited behaviour, except parser, which
 * treats every non-zero mode like mode 1.
 */
package unnamed;

public final class StateObserverNode extends ForwardingNode {
    public final int mode;
    public final Object target;

    public StateObserverNode(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onStateChange(ActivityState state, StateReason reason) {
        switch (this.mode) {
            case 1:
                StateIterator stateIterator = (StateIterator) this.target;
                StateRegistry registry = stateIterator.registry;
                // Updates apply only while the registry still lists this iterator's key; after
                // that, the call is ignored.
                if (registry.entries.containsKey(stateIterator.key)) {
                    stateIterator.state = state;
                    stateIterator.reason = reason;
                    // State and reason are recorded even when detached or closed, but onIdle and
                    // refresh fire only when neither holds, and onIdle runs before refresh.
                    if (!stateIterator.detached && !registry.closed) {
                        if (state == ActivityState.IDLE) {
                            stateIterator.observer.onIdle();
                        }
                        registry.refresh();
                    }
                }
                return;
            default:
                super.onStateChange(state, reason);
        }
    }

    @Override
    public final CloseReasonParser parser() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                return (CloseReasonParser) obj;
            default:
                return ((StateIterator) obj).registry.parser;
        }
    }

    @Override
    public Node wrapNode(NodeSpec spec) {
        switch (this.mode) {
            case 0:
                Attachment attachment = (Attachment) spec.attachment();
                Node wrapped = super.wrapNode(spec);
                if (attachment != null) {
                    Attributes attributes = wrapped.attributes();
                    AttributeKey key = AttributeKeys.attachmentKey;
                    // An AttachedNode is added only if the spec carries an attachment and the
                    // wrapped node has no value under attachmentKey yet, so an existing value is
                    // kept.
                    if (attributes.map.get(key) == null) {
                        return new AttachedNode(wrapped, attachment);
                    }
                }
                return wrapped;
            default:
                return super.wrapNode(spec);
        }
    }
}
