package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's access to Remote Config. */
object RemoteConfigHelper {
    /** The registration of the app's update listener, once registered. */
    @JvmStatic
    var listenerRegistered: Any? = null

    @JvmStatic
    fun get(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
