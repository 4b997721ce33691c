/*
 * Serves ViewPager2 pages from a plain list of fragments: the count is the list's size, and each
 * position returns the fragment at that index.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of a ViewPager2, one fragment each in the order of fragments; the caller fills the
 * list before the pager shows it.
 */
class PagerAdapter : FragmentStateAdapter {

    constructor(activity: FragmentActivity) : super(activity)

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

    val fragments = ArrayList<Fragment>()

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the instance held in the list, not a new one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
