package unnamed

import android.view.View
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
        refresh(false)
    }

    /** Brings the drawer's pro/trial state up to date (after a rewarded trial, trialChanged is true). */
    fun refresh(trialChanged: Boolean) {
        drawerBinding.drawerHeader.visibility = if (tabletPane == null) View.VISIBLE else View.GONE
    }
}
