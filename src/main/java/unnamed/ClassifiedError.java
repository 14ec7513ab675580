/*
 * An immutable pair of category and status code, with a mapping from category to the message
 * resource.
 */
package unnamed;

import com.ralrofen.ship.clipboard.R;

/** ErrorClassifier's answer: the category and the HTTP-like status code (-1 when none was found). */
public final class ClassifiedError {
    private final ErrorCategory category;
    private final int statusCode;

    public ClassifiedError(ErrorCategory category, int statusCode) {
        this.category = category;
        this.statusCode = statusCode;
    }

    public ErrorCategory getCategory() {
        return category;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The message shown for the category. */
    public int messageResId() {
        // Three categories have their own message, and all others share the general one. A null
        // category throws NullPointerException at this switch.
        switch (category) {
            case VERIFICATION:
                return R.string.ai_error_verification;
            case CAPACITY:
                return R.string.ai_error_capacity;
            case REQUEST_BUDGET:
                return R.string.ai_error_request_budget;
            default:
                return R.string.ai_error_general;
        }
    }
}
