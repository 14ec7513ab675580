/*
 * An unchecked exception carrying a message and, optionally, a cause.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message) {
        super(message);
    }

    public WrappedRuntimeException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
