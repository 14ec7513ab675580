/*
 * Checked exception for validation failures, built from a message with or without a cause.
 */
package unnamed;

public final class ValidationException extends Exception {
   public ValidationException(String message) {
      super(message);
   }

   public ValidationException(String message, Throwable cause) {
      super(message, cause);
   }
}
