package unnamed;

/** An event handed to an EventHandler (ActionDispatcher cases 2 and 3). */
public interface Event {
}
