/*
 * Holds a session id and a result. The constructor passes the id through ArgChecks.checkNotEmpty,
 * and fromRequest builds a handle from a request's sessionId with result set to null.
 */
package unnamed;

public final class SessionHandle2 {
    public final String sessionId;
    public final SessionResult result;

    public SessionHandle2(final String sessionId, final SessionResult result) {
        ArgChecks.checkNotEmpty(sessionId);
        this.sessionId = sessionId;
        this.result = result;
    }

    public static SessionHandle2 fromRequest(final SessionRequest request) {
        ArgChecks.checkNotNull(request);
        return new SessionHandle2(request.sessionId, null);
    }
}
