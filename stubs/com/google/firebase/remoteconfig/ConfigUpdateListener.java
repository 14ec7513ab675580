// Stand-in for Firebase Remote Config's ConfigUpdateListener (firebase-config, not served).
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdateListener {
    /**
     * Firebase's onError takes a FirebaseRemoteConfigException.
     */
    void onUpdate(Set<String> updatedKeys);

    void onError(Exception error);
}
