// Stand-in for a renamed Firebase Auth listener told of each failure Status.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusListener {
    void onStatus(Status status);
}
