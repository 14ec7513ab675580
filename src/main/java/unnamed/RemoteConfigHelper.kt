/*
 * Reads Remote Config values from the Firebase singleton on every call, so each read sees the
 * currently activated config. It also holds shared state: flowSource, which RemoteConfigListener
 * overwrites with each update's keys, and the listener registration slot. getLong treats 0 as
 * unset, so a key set to 0 on purpose also yields the default: getLong(key, 5) returns 5 whether
 * the key is missing or 0.
 */
package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's access to Remote Config. */
object RemoteConfigHelper {
    /** The registration of the app's update listener, once registered. */
    @JvmStatic
    var listenerRegistered: Any? = null

    /** The keys of the latest Remote Config update (RemoteConfigListener), none before one. */
    @JvmField
    val flowSource = MutableStateFlow(emptySet<String>())

    @JvmStatic
    fun get(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** How many AI requests a user without the flow gets to try (Remote Config "ai_summary_trial_count", 0 when unset). */
    @JvmStatic
    fun getTrialLimit(): Long = get().getLong("ai_summary_trial_count")

    /** A flag (false while unset). */
    @JvmStatic
    fun getBoolean(key: String): Boolean = get().getBoolean(key)

    /** A number, or the given default while it is unset (0). */
    @JvmStatic
    fun getLong(key: String, default: Long): Long = get().getLong(key).takeIf { it != 0L } ?: default
}
