/*
 * Keeps the latest session snapshot in a StateFlow that collectors observe, and answers status
 * questions against it. The query and update methods synchronize on the registry. Because of that,
 * markFailed's liveness check and its write happen as one step relative to the other synchronized
 * methods. The starting entry is IDLE with no id, bitmap or failure.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The process's screen OCR sessions: the last id handed out and the current session, which the
 * session's screen and the capture service move on under this object's lock.
 */
public final class SessionRegistry {
    public long lastSessionId;
    public final MutableStateFlow sessions =
            StateFlowKt.MutableStateFlow(new SessionEntry(null, SessionStatus.IDLE, null, null, 12));

    public SessionEntry current() {
        // Returns the snapshot currently held by the flow.
        return (SessionEntry) sessions.getValue();
    }

    /** A capture is under way (the service holds the screen), so no new session may start. */
    public synchronized boolean hasActiveSession() {
        SessionStatus status = current().status;
        return status == SessionStatus.CAPTURING || status == SessionStatus.CAPTURED;
    }

    /** The session is still the registry's current one. */
    public synchronized boolean isSessionLive(long id) {
        Long currentId = current().id;
        // The Long is unboxed for the comparison, and a null id never matches. The initial IDLE
        // entry has a null id.
        return currentId != null && currentId == id;
    }

    public synchronized void markFailed(long id, CaptureFailure failure) {
        // A stale id leaves the state untouched, so a late failure can't overwrite a newer
        // session.
        if (isSessionLive(id)) {
            // Mask 4 drops the bitmap, so a FAILED entry carries only its id and failure.
            sessions.setValue(new SessionEntry(id, SessionStatus.FAILED, null, failure, 4));
        }
    }
}
