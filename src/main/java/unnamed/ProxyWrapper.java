/*
 * Adds nothing to DelegatingWrapper; it only passes the target to it.
 */
package unnamed;

public final class ProxyWrapper extends DelegatingWrapper {
	 
	 public ProxyWrapper(DelegateTarget websocketHelper) {
		 super(websocketHelper);
	 }
}
