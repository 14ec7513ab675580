/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package unnamed;

/** An AI request refused because the app's request budget is spent (ErrorCategory.REQUEST_BUDGET). */
public class RequestBudgetException extends RuntimeException {
    public RequestBudgetException(String message) {
        super(message);
    }
}
