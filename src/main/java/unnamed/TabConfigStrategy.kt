/*
 * Labels each tab with its one-based position, so the pager's first page (position 0) reads "1"
 * and the third reads "3".
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Kind 4: the announcement dialog's tabs, numbered from 1. */
class TabConfigStrategy(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = (position + 1).toString()
    }
}
