/*
 * Looks up a Factory for a given Class, or reports whether one exists.
 */
package unnamed;

public interface ClassFactoryLookup {
   Factory getFactory(Class clazz);

   boolean hasFactory(Class clazz);
}
