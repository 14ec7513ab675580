/*
 * A ModuleInitializer whose static block runs RuntimeSetup.initialize once, when the class is
 * first loaded.
 */
package unnamed;

public final class LibraryInitializer implements ModuleInitializer {
    static {
        RuntimeSetup.initialize();
    }
}
