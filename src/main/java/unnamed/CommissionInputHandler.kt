package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * A list tab became visible, for the view model that [target] is; [kind] names it.
 * 1: the turnover bonus commission list loads again from its first page.
 */
class CommissionInputHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            1 -> (target as TurnoverBonusCommissionViewModel).refresh()
        }
    }
}
