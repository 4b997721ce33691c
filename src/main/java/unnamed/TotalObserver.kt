/*
 * Formats each emitted amount through amountText and writes the result into the bet-one binding's
 * big amount text view.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The big amount of the bet-one screen.
 */
class TotalObserver(private val kind: Int, private val binding: BetOneBinding, private val activity: BetOneActivity) : Consumer<Any> {
    override fun accept(value: Any) {
        binding.bigAmountTextView.text = amountText(value)
    }
}
