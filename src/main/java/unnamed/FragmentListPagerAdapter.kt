/*
 * Feeds ViewPager2 pages from a mutable list: the page count is the list's current size and page n
 * is the fragment stored at index n, so the list must be filled before the pager asks for pages.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a ViewPager2 made from a list of fragments, one page each. */
class FragmentListPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val fragments = ArrayList<Fragment>()

    override fun getItemCount(): Int = fragments.size

    /**
     * Any position outside 0 to size-1 makes the list throw IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
