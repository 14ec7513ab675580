/*
 * A static holder created when the class loads; every caller shares INSTANCE.
 */
package unnamed;

/** The process's one screen OCR session registry. */
public final class SessionRegistryHolder {
    public static final SessionRegistry INSTANCE = new SessionRegistry();

    private SessionRegistryHolder() {}
}
