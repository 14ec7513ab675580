/*
 * Opens the drawer only if the activity is neither finishing nor destroyed when the runnable runs,
 * since a posted action can outlive its screen.
 */
package unnamed

import androidx.drawerlayout.widget.DrawerLayout
import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/** Opens the drawer (run once a freshly inflated drawer is laid out). */
class DrawerOpenAction(val activity: MainActivity, val drawer: DrawerLayout, val id: Int) : Runnable {
    override fun run() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            drawer.open()
        }
    }
}
