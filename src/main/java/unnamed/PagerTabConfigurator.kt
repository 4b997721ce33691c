/*
 * Gives each indicator tab the dot icon and a spoken label with its 1-based number.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The tabs of a pager's indicator are plain dots: each tab gets the dot and no text. */
class PagerTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setIcon(com.evneren.star4d.R.drawable.ic_pager_dot)
        // Position 0 is read as "1".
        tab.contentDescription = (position + 1).toString()
    }
}
