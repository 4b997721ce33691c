/*
 * Kind 24 writes the value, which must be a String, into the list fragment's total text. A null
 * binding skips the write, and other kinds do nothing.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * A total to show, for the screen that [target] is; [kind] names it.
 * 24: the list tab shows the total amount above its list.
 */
class StateCallback(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            24 -> ((target as ItemListFragment).binding as ItemListBinding?)?.totalAmountTextView?.text = value as String
        }
    }
}
