/*
 * Packs several of MainActivity's zero-argument lambdas into one class, with id picking the
 * behaviour. Some ids build a new object on every call, and others run a side effect on the
 * activity and return Unit. An id outside the listed set throws IllegalArgumentException, so
 * callers must pass only ids that the when handles.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/**
 * MainActivity's lazy values and callbacks (the same shape as MainActivityAction, which belongs to another
 * version of the screen): 0 = the rewarded-ad paywall manager, 2 = the drawer's upgrade action,
 * 3 = the drawer's primary action, 6 = the promo check settled, 7 = the update checker, 8 = the Halloween
 * discovery, 9 = the promo dialog dismissed, 10 = the launch observer.
 */
class MainActivityActions(val activity: MainActivity, val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> PaywallManager(activity)
        2 -> {
            PaywallLauncher.launchPaywall(activity, "drawer", PaywallPlacement.MANUAL_UPGRADE, null, 12)
            Unit
        }
        3 -> {
            // Closes the drawer without first checking that it is open.
            activity.binding.drawerLayout.close()
            Unit
        }
        6 -> {
            activity.notifyTabFragments()
            Unit
        }
        7 -> AppUpdateChecker()
        8 -> HalloweenThemeDiscovery(activity)
        9 -> {
            activity.maybeShowDiscoveryDialogs()
            Unit
        }
        10 -> LaunchObserver(activity.applicationContext)
        else -> throw IllegalArgumentException("No action $id")
    }
}
