package unnamed

import androidx.fragment.app.Fragment

/**
 * One tab of a pager screen: its title and, when it has a page, that page's fragment.
 */
class TabItem(val label: String, val fragment: Fragment? = null)
