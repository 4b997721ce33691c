package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * A value for the view model that [target] is; [kind] names it.
 * 27: the transfer button of a referred user's details was clicked.
 */
class ViewModelConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            27 -> (target as TurnoverViewModel).onTransferClick()
        }
    }
}
