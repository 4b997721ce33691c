/*
 * Only kind 0 acts: it casts target to TurnoverViewModel and calls onRenameClick, ignoring the
 * value. Other kinds fall through the when.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Click and screen inputs handed to a view model; kind picks the view model and its action.
 */
class ClickHandler(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The rename button of a referred user's details.
            0 -> (target as TurnoverViewModel).onRenameClick()
        }
    }
}
