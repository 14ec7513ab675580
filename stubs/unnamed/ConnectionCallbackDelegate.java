// Stand-in for a Play services client's renamed connection callbacks (play-services-base, not served).
package unnamed;

public interface ConnectionCallbackDelegate {
    void onConnected();

    void onConnectionSuspended(int cause);
}
