/*
 * Checked exception that carries only a message string.
 */
package unnamed;

public final class ImportException extends Exception {
    public ImportException(String message) {
        super(message);
    }
}
