/*
 * The type of first picks the path: a BetOneActivity gets the round lists, and anything else must
 * be a BetOneBinding.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.server.response.RoundData
import io.reactivex.rxjava3.functions.Consumer

/**
 * A bet-one list or amount: the rounds (activity first) go to the number list; the A2 amount (binding first) is shown.
 */
class OptionAmountObserver(private val first: Any, private val second: Any) : Consumer<Any> {
    override fun accept(value: Any) {
        // Null rounds are dropped and the rest copied into a new list. With no pool adapter yet,
        // the list is dropped.
        if (first is BetOneActivity) {
            @Suppress("UNCHECKED_CAST")
            first.poolRelay.current()?.replaceItems(ArrayList((value as ArrayList<RoundData?>).filterNotNull()))
        } else {
            (first as BetOneBinding).a2AmountTextView.text = amountText(value)
        }
    }
}
