package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * A retry button, for the view model that [target] is; [kind] names it.
 * 29: the turnover bonus commission list loads again from its first page.
 */
class RelayAction(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            29 -> (target as TurnoverBonusCommissionViewModel).refresh()
        }
    }
}
