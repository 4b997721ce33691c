/*
 * Each emitted CheckState becomes a SelectionState, and the bet-one activity restyles the iBox
 * card and its label to match; a value that is not a CheckState fails the cast.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The iBox option of the bet-one screen: chosen, offered or not offered.
 */
class IBoxStateObserver(private val kind: Int, private val activity: BetOneActivity, private val binding: BetOneBinding) : Consumer<Any> {
    override fun accept(value: Any) {
        activity.applyPillState(SelectionState.of(value as CheckState), binding.iBoxCardView, binding.iBoxTextView)
    }
}
