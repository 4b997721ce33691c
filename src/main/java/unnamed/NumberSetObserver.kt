/*
 * Hands each value, unchanged, to a new BetNumberListener built from this screen's binding, its
 * activity and 1; that listener does the work.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The length of the bet-one number (0): one slot a digit, and the amount rows of that length.
 */
class NumberSetObserver(private val kind: Int, private val binding: BetOneBinding, private val activity: BetOneActivity) : Consumer<Any> {
    override fun accept(value: Any) {
        BetNumberListener(binding, activity, 1).accept(value)
    }
}
