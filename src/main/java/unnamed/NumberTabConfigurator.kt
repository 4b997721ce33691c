/*
 * TabLayoutMediator calls this for each page it makes a tab for, so position 0 reads "1" and
 * position 2 reads "3".
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Labels each tab of a page indicator with its page number, from 1.
 */
class NumberTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = (position + 1).toString()
    }
}
