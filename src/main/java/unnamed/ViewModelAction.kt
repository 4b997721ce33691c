/*
 * For kind 27 the clicked position, which must be an Int, goes to
 * TurnoverBonusCommissionViewModel.selectItem; other kinds are ignored.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * A row of a list was clicked (its position), for the view model that [target] is; [kind] names it.
 * 27: the turnover bonus commission record at that row is selected.
 */
class ViewModelAction(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            27 -> (target as TurnoverBonusCommissionViewModel).selectItem(value as Int)
        }
    }
}
