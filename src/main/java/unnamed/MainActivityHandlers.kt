/*
 * Serves as MainActivity's one-argument listener, with id choosing between the bottom navigation's
 * item selection and the back press. The result is cast to R unchecked, so the caller must expect
 * Boolean for id 0 and Unit otherwise.
 */
package unnamed

import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat

import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/**
 * MainActivity's listeners: 0 = bottom navigation item selected (MenuItem -> handled), 1 = back pressed
 * (OnBackPressedCallback receiver).
 */
class MainActivityHandlers<R>(val activity: MainActivity, val id: Int) : (Any?) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): R = when (id) {
        0 -> {
            val item = arg as MenuItem
            if (item.itemId == com.ralrofen.ship.clipboard.R.id.nav_home) {
                activity.binding.viewpager.setCurrentItem(0, false)
            }
            // Reports every item as handled, not only home, so the navigation view still marks the
            // tapped item as selected.
            true as R
        }
        else -> {
            val callback = arg as OnBackPressedCallback
            val drawer = activity.binding.drawerLayout
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START)
            } else if (activity.binding.viewpager.currentItem != 0) {
                activity.binding.viewpager.setCurrentItem(0, false)
            } else {
                // Hand the press on to the default handling, which finishes the activity.
                callback.isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
                // The callback is re-enabled at once so the next back press is intercepted again;
                // if it stayed enabled during onBackPressed, the dispatcher would hand the press
                // straight back to this callback.
                callback.isEnabled = true
            }
            Unit as R
        }
    }
}
