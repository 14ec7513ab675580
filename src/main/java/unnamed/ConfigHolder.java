/*
 * Keeps one shared ConfigRegistry in a volatile field, set to ConfigRegistry.getDefault() at class
 * load.
 */
package unnamed;

public abstract class ConfigHolder {
    public static volatile ConfigRegistry config;

    static {
        config = ConfigRegistry.getDefault();
    }
}
