/*
 * Bridge subclass that only passes the delegate to the BridgeBase constructor.
 */
package unnamed;

public final class ProviderBridgeAlt extends BridgeBase {

    public ProviderBridgeAlt(BridgeTarget delegate) {
        super(delegate);
    }
}
