/*
 * Writes a total into the bet button's text on the bet-one screen.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * The total of the bet-one rounds, shown on the bet button.
 */
class BigSmallObserver(private val kind: Int, private val binding: BetOneBinding, private val activity: BetOneActivity) : Consumer<Any> {
    override fun accept(value: Any) {
        // The value must be a Double, or the cast throws. The total is formatted by
        // AmountFormatter and then put into the bet_with_total string.
        binding.betButton.text = activity.getString(R.string.bet_with_total, AmountFormatter.format(value as Double))
    }
}
