/*
 * Six states; SessionRegistry treats CAPTURING and CAPTURED as an active capture.
 */
package unnamed;

/** Where a screen OCR session's capture stands in the session registry. */
public enum SessionStatus {
    IDLE,
    AWAITING_PERMISSION,
    CAPTURING,
    CAPTURED,
    CONSUMED,
    FAILED
}
