// Stand-in for Firebase Auth's renamed token refresh failure listener's owner (firebase-auth, not served): the
// refresher it reschedules.
package unnamed;

public final class TokenRefreshHolder {
    public Object refresher;
}
