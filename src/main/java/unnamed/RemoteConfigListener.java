/*
 * Receives real-time Remote Config updates. Each update's key set is logged and replaces
 * RemoteConfigHelper.flowSource's value, so collectors see only the latest set; errors are only
 * logged.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.remoteconfig.ConfigUpdateListener;

import java.util.Set;

/** The app's Remote Config update listener: logs the updated keys (and hands them to RemoteConfigHelper.flowSource) or the error. */
public final class RemoteConfigListener implements ConfigUpdateListener {
    @Override
    public void onUpdate(Set<String> updatedKeys) {
        Log.d("RemoteConfig", "Updated keys: " + updatedKeys);
        // A StateFlow skips a value equal to its current one, so an update with the same key set
        // as the previous one doesn't notify collectors again.
        RemoteConfigHelper.flowSource.setValue(updatedKeys);
    }

    @Override
    public void onError(Exception error) {
        Log.w("RemoteConfig", "Config update error", error);
    }
}
