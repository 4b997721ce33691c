package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * A button click, for the view model that [target] is; [kind] names it.
 * 0: the rename button of a referred user's details.
 */
class ClickHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> (target as TurnoverViewModel).onRenameClick()
        }
    }
}
