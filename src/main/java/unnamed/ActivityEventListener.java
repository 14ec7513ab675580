/*
 * Binder-capable listener that receives a result and start, stop, pause and resume notifications.
 */
package unnamed;

import android.os.IInterface;

public interface ActivityEventListener extends IInterface {
    void onResult(s1b result);

    void onStart();

    void onStop();

    void onPause();

    void onResume();
}
