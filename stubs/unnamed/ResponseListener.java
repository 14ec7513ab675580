// Stand-in for a renamed Firebase Auth API response listener interface.
package unnamed;

public interface ResponseListener {
    void onComplete(ApiResponse response);
}
