package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Screen handlers chosen by kind: 1 shows the small amount of the bet-one screen, 23 the
 * player's balance in the main toolbar.
 */
class BalanceObserver(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {

    constructor(kind: Int, binding: BetOneBinding, activity: BetOneActivity) : this(binding, kind)

    override fun accept(value: Any?) {
        when (kind) {
            1 -> (target as BetOneBinding).smallAmountTextView.text = amountText(value!!)
            else -> (target as MainViewBinder).toolbar.balanceTextView.text = value as String
        }
    }
}
