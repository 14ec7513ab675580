/*
 * A one-value enum: UNAVAILABLE is the only reason there is to report.
 */
package unnamed;

/** Why a screen OCR capture failed. */
public enum CaptureFailure {
    UNAVAILABLE
}
