/*
 * Immutable modifier element holding four settings that it hands to a ChannelOwner node. create
 * builds a new node from them. update copies them into an existing node and invalidates that
 * node's layout node only when orientation or reverseLayout actually changed. equals and hashCode
 * cover the same four fields.
 */
package unnamed;

final class LazyListBeyondBoundsElement extends NodeElement {
    
    public final ProviderLambda state;
    public final TimerService beyondBoundsInfo;
    public final LayoutOrientation orientation;
    public final boolean reverseLayout;

    public LazyListBeyondBoundsElement(ProviderLambda state, TimerService beyondBoundsInfo, LayoutOrientation orientation, boolean reverseLayout) {
        this.state = state;
        this.beyondBoundsInfo = beyondBoundsInfo;
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public final ModifierNode create() {
        return new ChannelOwner(this.state, this.beyondBoundsInfo, this.orientation, this.reverseLayout);
    }

    @Override
    public final void inspectableProperties(InspectorDetails info) {
    }

    @Override
    public final void update(ModifierNode node) {
        ChannelOwner channelOwner = (ChannelOwner) node;
        // These two are copied on every update without triggering invalidation.
        channelOwner.state = this.state;
        channelOwner.beyondBoundsInfo = this.beyondBoundsInfo;
        if (channelOwner.orientation != this.orientation) {
            channelOwner.orientation = this.orientation;
            CloseReasonParser.requireLayoutNode(channelOwner).invalidate();
        }

        boolean current = channelOwner.reverseLayout;
        boolean updated = this.reverseLayout;
        if (current != updated) {
            channelOwner.reverseLayout = updated;
            // Cached values are refreshed first, and only then is the layout node invalidated.
            channelOwner.updateCachedValues();
            CloseReasonParser.requireLayoutNode(channelOwner).invalidate();
        }
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the usual multiply-by-31 pattern. reverseLayout goes
        // through Strings2.mixHash, and the constant Boolean.hashCode(false), 1237, is added last.
        int result = this.state.hashCode() * 31;
        result = (this.beyondBoundsInfo.hashCode() + result) * 31;
        result = Strings2.mixHash((this.orientation.hashCode() + result) * 31, 31, this.reverseLayout);
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LazyListBeyondBoundsElement)) {
            return false;
        } else {
            LazyListBeyondBoundsElement that = (LazyListBeyondBoundsElement)other;
            // state and orientation are compared by reference, beyondBoundsInfo through
            // CoroutineBuilders.areEqual, and reverseLayout by value.
            if (this.state != that.state) {
                return false;
            } else if (!CoroutineBuilders.areEqual(this.beyondBoundsInfo, that.beyondBoundsInfo)) {
                return false;
            }
            return (this.orientation != that.orientation ? false : this.reverseLayout == that.reverseLayout);
        }
    }

}
