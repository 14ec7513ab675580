/*
 * Holds four handler maps (class, method, field and parameter), each a new HashMap filled from the
 * matching map of the given RegistrySource, so later changes to the source maps do not reach
 * these.
 */
package unnamed;

import java.util.HashMap;

public final class RegistryMaps {

    public final HashMap classHandlers;
    public final HashMap methodHandlers;
    public final HashMap fieldHandlers;

    public final HashMap paramHandlers;

    public RegistryMaps(RegistrySource source) {
        this.classHandlers = new HashMap(source.classHandlers);
        this.methodHandlers = new HashMap(source.methodHandlers);
        this.fieldHandlers = new HashMap(source.fieldHandlers);
        this.paramHandlers = new HashMap(source.paramHandlers);
    }
}
