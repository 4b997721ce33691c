/*
 * Receives Rx values and picks the handler by kind; any kind other than 28 goes to
 * BetOneResultConsumer kind 0, with the target cast to BetOneActivity.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * 4: the provider picker to open from the bet-one screen. 28: a failed request's message, shown
 * on the member transfer sheet (TransferFragment).
 */
class ErrorObserver(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            28 -> (target as BaseDialogFragment).showError(value as String)
            else -> BetOneResultConsumer(target as BetOneActivity, 0).accept(value)
        }
    }
}
