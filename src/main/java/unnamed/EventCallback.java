/*
 * Single-method callback that receives an EventAction along with an EventSink.
 */
package unnamed;

public interface EventCallback {
    void onEvent(EventAction action, EventSink callback);
}
