/*
 * Holds a single ContextKey instance, built once when the class loads.
 */
package unnamed;

public abstract class Defaults {
    public static final ContextKey defaultAdapter = new ContextKey(new ReviewCallback((byte) 10), (byte) 0);
}
