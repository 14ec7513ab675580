package unnamed;

/**
 * A callback with one method that receives an Event and returns nothing.
 */
public interface ResultHandler {
    void handle(Event event);
}
