/*
 * Runs the paging call picked by kind; the emitted value is ignored, and every kind other than 6
 * does nothing.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The list reached its end, for the view model that [target] is; [kind] names it.
 * 6: the next page of turnover bonus commissions, unless the last one is shown.
 */
class PagingAction(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            // target must be that view model; another type throws on the cast.
            6 -> (target as TurnoverBonusCommissionViewModel).loadNextPage()
        }
    }
}
