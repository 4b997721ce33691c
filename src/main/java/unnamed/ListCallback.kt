package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Whether a list has no more pages, for the screen that [target] is; [kind] names it.
 * 29: the list tab shows "No more records" under its list while nothing more is to load.
 */
class ListCallback(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            29 -> ((target as ItemListFragment).binding as ItemListBinding?)?.noMoreDataTextView?.visibility =
                (value as Boolean).toVisibility()
        }
    }
}
