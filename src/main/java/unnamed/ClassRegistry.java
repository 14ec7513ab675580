/*
 * Lets callers test a class for support and obtain its TypeProvider.
 */
package unnamed;

public interface ClassRegistry {
    boolean isSupported(Class cls);

    TypeProvider getProvider(Class cls);
}
