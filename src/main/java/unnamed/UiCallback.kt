package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * A list to show, for the screen that [target] is; [kind] names it.
 * 28: the records replace the rows of the list tab's adapter.
 */
class UiCallback(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            28 -> (target as ItemListFragment).commissions.setItems(value as ArrayList<*>)
        }
    }
}
