/*
 * Forwards every lifecycle stop event to the application. Whether the shortcut is enabled is
 * checked in startShortcutServiceIfEnabled, not here.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ralrofen.ship.clipboard.ClipApplication

/**
 * Watches the whole process: when the app's last screen leaves the foreground (the app is
 * exited), the floating shortcut starts if it is enabled for that mode.
 */
class AppLifecycleObserver(private val application: ClipApplication) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        application.startShortcutServiceIfEnabled()
    }
}
