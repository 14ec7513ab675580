/*
 * An immutable snapshot of one session. The constructor's mask bits null out fields, so callers
 * can pass placeholders. For example, mask 12 (4 | 8) leaves both the bitmap and the failure null.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The session registry's current screen OCR session: its id, status, the captured frame once
 * CAPTURED and the failure once FAILED. In mask, 4 leaves out the bitmap and 8 the failure.
 */
public final class SessionEntry {
    public final Long id;
    public final SessionStatus status;
    public final Bitmap bitmap;
    public final CaptureFailure failure;

    public SessionEntry(Long id, SessionStatus status, Bitmap bitmap, CaptureFailure failure, int mask) {
        this.id = id;
        this.status = status;
        this.bitmap = (mask & 4) != 0 ? null : bitmap;
        this.failure = (mask & 8) != 0 ? null : failure;
    }
}
