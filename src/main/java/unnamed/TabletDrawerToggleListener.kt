/*
 * Each click reads the stored pane state, inverts it, saves it, then hands the new value to
 * MainActivity.applyTabletDrawerState together with the views and contrast flag fixed at
 * construction.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/** The tablet pane's toggle: flips "tablet_drawer_expanded" and redraws the pane. */
class TabletDrawerToggleListener(
    val drawerBinding: SubscriptionBinding,
    val activity: MainActivity,
    val pane: LinearLayoutCompat,
    val contrastEnforced: Boolean,
    val toggle: AppCompatImageButton
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An unset flag counts as expanded, so the first click ever stores false and collapses the
        // pane.
        val expanded = !PreferenceUtils.getBoolean(activity, "tablet_drawer_expanded", true, 0)
        PreferenceUtils.putValue(activity, "tablet_drawer_expanded", expanded, "default", 0)
        MainActivity.applyTabletDrawerState(pane, activity, contrastEnforced, drawerBinding, toggle, expanded)
    }
}
