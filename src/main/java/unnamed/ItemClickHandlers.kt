/*
 * Receives a clicked row's position and, for kind 22 only, passes it to
 * ForgotViewModel.onItemClick; the value must then be a non-null Int, and other kinds ignore the
 * click.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * A row was clicked (its position), for the view model that [target] is; [kind] names it.
 * 22: the player at that row is opened.
 */
class ItemClickHandlers(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            22 -> (target as ForgotViewModel).onItemClick(value as Int)
        }
    }
}
