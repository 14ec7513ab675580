/*
 * Abstract type joining EventReceiver and Releasable without adding members.
 */
package unnamed;

public abstract class Subscriber implements EventReceiver, Releasable {
}
