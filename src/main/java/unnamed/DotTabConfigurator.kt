/*
 * TabLayoutMediator calls onConfigureTab once per page, and every tab gets the same dot drawable
 * whatever its position.
 */
package unnamed

import com.evneren.star4d.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Makes each tab of a page indicator a plain dot.
 */
class DotTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setIcon(R.drawable.ic_bet_dot)
    }
}
