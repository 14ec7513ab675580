package unnamed

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * The drawer (phone) or side pane (tablet) of the main screen. It wires the close button; the drawer's
 * item screens (Trash, Settings, Safe box ...) are not in this build. onUpgrade and onPrimary are the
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
    }

    /**
     * Brings the drawer's pro/trial entries up to date (after a rewarded trial, trialChanged is true).
     * Those entries (drawerUpgrade, trial) come with the drawer items (DrawerClickListener), which are not
     * in this build yet, so there is nothing to update.
     */
    fun refresh(trialChanged: Boolean) {
    }
}
