/*
 * Holds one ExecutorContextReader, fixed at construction.
 */
package unnamed;

public final class ServiceHolder {
	public final ExecutorContextReader delegate;

	public ServiceHolder(ExecutorContextReader delegate) {
		this.delegate = delegate;
	}
}
