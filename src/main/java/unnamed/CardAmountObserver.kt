/*
 * Writes each emitted value, formatted by amountText, into the bet-one screen's A4 amount text,
 * replacing the earlier amount each time.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The A4 amount of the bet-one screen.
 */
class CardAmountObserver(private val kind: Int, private val binding: BetOneBinding, private val activity: BetOneActivity) : Consumer<Any> {
    override fun accept(value: Any) {
        binding.a4AmountTextView.text = amountText(value)
    }
}
