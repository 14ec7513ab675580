/*
 * Two callbacks that fit ThemeManager.applyTheme's onApplied slot. Each recreates an activity so
 * that it is rebuilt with the theme just stored, and returns Unit to match the () -> Any? type.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/** After a discovery dialog's theme is stored: 28, the Halloween prompt's screen is recreated in it. */
class ThemeAction(val discovery: HalloweenThemeDiscovery, val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        discovery.activity.recreate()
        return Unit
    }
}

/** After the E-ink discovery's theme is stored (5): the main screen is recreated in it. */
class ActivityCallback(val activity: MainActivity, val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        activity.recreate()
        return Unit
    }
}
