/*
 * Combines TypedValueSource and HostElement, adding accessors for host state and host config.
 */
package unnamed;

public interface StateHost extends TypedValueSource, HostElement {

   HostState getHostState();

   HostConfig getHostConfig();
}
