/*
 * Dispatches a list emission by kind. Only 24 is handled, replacing the player search adapter's
 * rows; any other kind does nothing.
 */
package unnamed

import com.evneren.star4d.server.response.ReferralUser
import io.reactivex.rxjava3.functions.Consumer

/**
 * A list to show, for the screen that [target] is; [kind] names it.
 * 24: the players replace the rows of the player search.
 */
class ListObservers(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            // When the adapter's current() is null, the list is dropped without error.
            24 -> (target as PlayerSearchFragment).adapter.current()?.replaceItems(value as ArrayList<ReferralUser?>)
        }
    }
}
