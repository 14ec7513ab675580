/*
 * Both fields are final and set once by the constructor; the value may be any object, including
 * null.
 */
package unnamed;

/**
 * One analytics event parameter: a key and its value (Kotlin's Pair under the name the app uses).
 */
public final class EventParam {
    public final String key;
    public final Object value;

    public EventParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
