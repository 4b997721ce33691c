package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Pull to refresh, second part, for the view model that [target] is; [kind] names it.
 * 6: the turnover bonus commissions are loaded (from the first page, which CommissionEventHandler
 * has just asked for).
 */
class RefreshAction(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            6 -> (target as TurnoverBonusCommissionViewModel).fetchTurnoverBonusCommissions()
        }
    }
}
