/*
 * Holds one static local whose default comes from DefaultValueFactory(10), built when the class
 * loads.
 */
package unnamed;

public abstract class LocalDefaults {
    public static final StaticValueLocal LOCAL;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(10);
        LOCAL = new StaticValueLocal(factory);
    }
}
