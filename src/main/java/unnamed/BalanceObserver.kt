/*
 * Writes each emitted amount into the bet-one screen's small-amount text view, through amountText.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the small amount of the bet-one screen (kind 1, the only one).
 */
class BalanceObserver(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {

    constructor(kind: Int, binding: BetOneBinding, activity: BetOneActivity) : this(binding, kind)

    /**
     * A null value throws at value!!, and an empty string shows as "0".
     */
    override fun accept(value: Any?) {
        (target as BetOneBinding).smallAmountTextView.text = amountText(value!!)
    }
}
