/*
 * A single-method interface, so a lambda can implement it.
 */
package unnamed;

/** What ActionDispatcher's cases 2 and 3 hand an event to. */
public interface EventHandler {
    void handle(Event event);
}
