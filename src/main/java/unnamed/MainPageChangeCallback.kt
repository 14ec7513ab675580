/*
 * Follows pager page changes: on phones, landing on page 0 checks the home item in the bottom
 * navigation; on tablets nothing happens.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/** Keeps the bottom navigation's checked item in step with the pager (phones only; tablets have none). */
class MainPageChangeCallback(val isTablet: Boolean, val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (isTablet) return
        val menu = activity.binding.bottomNavigationView.menu
        // Page 0 is home; the search page has no navigation item of its own.
        if (position == 0) {
            // findItem returns null when the menu has no nav_home item, and the safe call then
            // skips the check.
            menu.findItem(R.id.nav_home)?.isChecked = true
        }
    }
}
