/*
 * Logs how a Remote Config fetchAndActivate task ended: success at debug level with the task's
 * boolean result, failure as a warning with the task's exception.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs how the start-up fetch of Remote Config ended. */
public final class FetchCompleteListener implements OnCompleteListener<Boolean> {
    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "fetchAndActivate done, updated: " + task.getResult());
        } else {
            Log.w("RemoteConfig", "fetchAndActivate failed", task.getException());
        }
    }
}
