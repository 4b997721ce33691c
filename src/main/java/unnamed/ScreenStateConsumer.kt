/*
 * Replaces the home fragment's eventAdapter items with the received products and shows the list
 * only when there is at least one; target must be a HomeFragment.
 */
package unnamed

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

/** Shows the game products of the home page; the list hides when there are none. */
class ScreenStateConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        val fragment = target as HomeFragment
        val products = value as ArrayList<com.evneren.star4d.server.response.EventProduct?>
        // Without a binding the items still change, but the list's visibility is left alone.
        fragment.eventAdapter.replaceItems(products)
        (fragment.binding as FragmentHomeBinding?)?.homeEventRecyclerView?.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
    }
}
