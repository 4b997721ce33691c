/*
 * Callers fill fragments before the pager asks for pages; the page count and each page come
 * straight from that list, with the position as its index.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of a fragment's ViewPager2, one fragment each, in the order they were added. */
class ImagePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    val fragments = ArrayList<Fragment>()

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance rather than a new one, so each fragment in the list serves as
     * exactly one page.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
