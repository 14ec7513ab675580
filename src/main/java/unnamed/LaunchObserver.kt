/*
 * Keeps a launch counter in the default preferences.
 */
package unnamed

import android.content.Context

/** Counts the main screen's launches ("main_launch_count" in the "default" settings file). */
class LaunchObserver(val context: Context) {
    var counted = false

    fun launchCount(): Int = PreferenceUtils.getInt(context, "main_launch_count", 0)

    /** Counts this launch once per observer (one observer per activity instance). */
    fun onLaunched() {
        if (counted) return
        counted = true
        // Reads the count and writes it back plus one, e.g. a stored 3 becomes 4; the counted flag
        // stops a second call on the same observer from adding again.
        PreferenceUtils.putValue(context, "main_launch_count", launchCount() + 1, "default", 0)
    }
}
