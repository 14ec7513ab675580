package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/**
 * The "try now" button of a theme discovery dialog (as ClickDispatcher cases 10 and 11 do it):
 * 10 = Halloween (target is the HalloweenThemeDiscovery), 11 = E-ink (target is the MainActivity).
 * Logs, dismisses, stores the theme and recreates the activity so it takes the theme.
 */
class ThemeTryNowListener(val dialog: AlertDialog, val target: Any, val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (id == 10) {
            val discovery = target as HalloweenThemeDiscovery
            AnalyticsLogger.logEvent("halloween_theme_discovery_try_now")
            dialog.dismiss()
            ThemeManager.applyTheme(discovery.activity, AppTheme.HALLOWEEN) { discovery.activity.recreate() }
        } else {
            val activity = target as MainActivity
            AnalyticsLogger.logEvent("eink_theme_discovery_try_now")
            dialog.dismiss()
            ThemeManager.applyTheme(activity, AppTheme.E_INK) { activity.recreate() }
        }
    }
}
