/*
 * Bridge subclass that only passes the wrapped target to the BridgeBase constructor.
 */
package unnamed;

public final class ProviderBridge extends BridgeBase {

    public ProviderBridge(BridgeTarget wrappedConsumer) {
        super(wrappedConsumer);
    }
}
