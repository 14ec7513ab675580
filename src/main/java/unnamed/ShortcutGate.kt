/*
 * A single check evaluated on every call, so a permission granted later takes effect at once.
 */
package unnamed

import android.provider.Settings

/**
 * Whether the floating shortcut may be shown at all: it draws over other apps, so it is blocked
 * while the app lacks the permission to draw overlays.
 */
object ShortcutGate {
    fun isBlocked(): Boolean = !Settings.canDrawOverlays(appContext())
}
