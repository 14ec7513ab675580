/*
 * Supplies the main ViewPager2 with its fragments, one page or two depending on the flag.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The main pager: page 0 is the clip list; page 1, the search page, exists only once
 * searchPageAttached is set (MainActivity.showSearchPage inserts it).
 */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    var searchPageAttached = false

    /**
     * The flag only changes the count, so the adapter must be notified after setting it or the
     * pager keeps its old page count.
     */
    override fun getItemCount(): Int = if (searchPageAttached) 2 else 1

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ClipFlowFragment()
        else -> SearchFragment()
    }
}
