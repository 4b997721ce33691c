/*
 * Gives each tab the label of the category at the same position in the target list, so the list's
 * order sets the tab order.
 */
package unnamed

import com.evneren.star4d.server.response.Category
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names the tabs of a pager. Kind 7: the blog's pages, one per category, by its label. */
class TabConfigurationDispatcher(private val target: Any, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Any kind other than 7 leaves the tab as it was, and a null category leaves its tab
        // without text.
        when (kind) {
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val categories = target as List<Category?>
                tab.text = categories[position]?.label
            }
        }
    }
}
