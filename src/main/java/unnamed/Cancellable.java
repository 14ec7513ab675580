/*
 * Contract for work that can be cancelled and reports whether it is still active.
 */
package unnamed;

public interface Cancellable {
	void cancel();
	boolean isActive();
}
