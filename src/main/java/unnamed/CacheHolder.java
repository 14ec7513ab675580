/*
 * Holds one shared Key built at class load from a KeyInitializer.
 */
package unnamed;

public abstract class CacheHolder {
    public static final Key cache = new Key(new KeyInitializer(28));
}
