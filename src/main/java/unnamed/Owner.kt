package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.SafeBoxActivity
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity
import com.ralrofen.ship.clipboard.ui.activity.TrashActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * The drawer (phone) or side pane (tablet) of the main screen. It wires the close button and the items
 * whose screens are built (Trash, Safe box, Settings) and the theme choice; the others (Tags, Upgrade,
 * Login, trial, scan, rate, feedback) come with DrawerClickListener, which is not built. onUpgrade and onPrimary are the
 * drawer's paywall and primary actions.
 */
class Owner(
    val lifecycle: Lifecycle,
    val scope: CoroutineScope,
    val viewModel: MessageRepository,
    val drawer: DrawerLayout,
    val drawerBinding: SubscriptionBinding,
    val paywallManager: PaywallManager,
    val onUpgrade: () -> Any?,
    val onPrimary: () -> Any?,
    val tabletPane: LinearLayoutCompat?
) {
    init {
        drawerBinding.drawerCloseButton.setOnClickListener { drawer.closeDrawer(GravityCompat.START) }
        // The drawer items whose screens are built, as DrawerClickListener routes them: trash and
        // settings close the drawer, the safe box leaves it open.
        val context = drawer.context
        drawerBinding.root.findViewById<View>(R.id.drawerRecyclerBin).setOnClickListener {
            context.startActivity(Intent(context, TrashActivity::class.java))
            AnalyticsLogger.logEvent("recycle_bin_click")
            drawer.closeDrawer(GravityCompat.START)
        }
        drawerBinding.root.findViewById<View>(R.id.drawerSafeBox).setOnClickListener {
            AnalyticsLogger.logEvent("safe_box_click")
            context.startActivity(Intent(context, SafeBoxActivity::class.java))
        }
        drawerBinding.root.findViewById<View>(R.id.drawerSetting).setOnClickListener {
            context.startActivity(Intent(context, SettingsActivity::class.java))
            AnalyticsLogger.logEvent("setting_click", EventParam("source", "drawer"))
            drawer.closeDrawer(GravityCompat.START)
        }
        // The theme row, as DrawerClickListener's dark mode branch and OptionClickListener's theme case
        // (neither built) run it: the rows are the themes in their order there; E-ink shows no dialog.
        drawerBinding.root.findViewById<View>(R.id.dark_mode).setOnClickListener {
            val themes = listOf(AppTheme.SYSTEM, AppTheme.LIGHT, AppTheme.DARK, AppTheme.DEEP_DARK, AppTheme.HALLOWEEN)
            val checkedItem = themes.indexOf(ThemeManager.currentTheme(context))
            if (checkedItem < 0) return@setOnClickListener
            AlertDialog.Builder(context, ThemeManager.dialogTheme(context))
                .setTitle(R.string.setting_dark_mode)
                .setSingleChoiceItems(context.resources.getStringArray(R.array.app_theme_items), checkedItem) { dialog, which ->
                    if (which != checkedItem) {
                        val activity = context as Activity
                        ThemeManager.applyTheme(activity, themes[which]) { activity.recreate() }
                    }
                    dialog.dismiss()
                }
                .show()
            AnalyticsLogger.logEvent("dark_mode_click")
        }
    }

    /**
     * Brings the drawer's pro/trial entries up to date (after a rewarded trial, trialChanged is true).
     * Those entries (drawerUpgrade, trial) come with the drawer items (DrawerClickListener), which are not
     * in this build yet, so there is nothing to update.
     */
    fun refresh(trialChanged: Boolean) {
    }
}
