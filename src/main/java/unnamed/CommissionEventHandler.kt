/*
 * Kind 1 casts target to TurnoverBonusCommissionViewModel and emits true on isRefresh; the value
 * is ignored. Other kinds do nothing.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Pull to refresh, first part, for the view model that [target] is; [kind] names it.
 * 1: the next turnover bonus commission load starts again from the first page (ResultDispatcher2
 * 28 then loads).
 */
class CommissionEventHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            1 -> (target as TurnoverBonusCommissionViewModel).isRefresh.emit(true)
        }
    }
}
