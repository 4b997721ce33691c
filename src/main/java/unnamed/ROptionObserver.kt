/*
 * kind is never read. value must be a CheckState, which SelectionState.of turns into the pill
 * state applied to both views.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The R option of the bet-one screen (3): chosen, offered or not offered.
 */
class ROptionObserver(private val binding: BetOneBinding, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // The binding's views were inflated by the bet-one screen, whose pill styles apply.
        (binding.root.context as BetOneActivity)
            .applyPillState(SelectionState.of(value as CheckState), binding.rvCardView, binding.rvTextView)
    }
}
