/*
 * The ordinals follow declaration order, from VERIFICATION at 0 to GENERAL at 3.
 */
package unnamed;

/** What kind of failure an AI request met (ErrorClassifier). */
public enum ErrorCategory {
    VERIFICATION,
    CAPACITY,
    REQUEST_BUDGET,
    GENERAL
}
