/*
 * Works by the kind fixed at construction. Kind 6 treats the target as the bet-one binding and the
 * value as a list position. Any other kind treats the target as the activity and the value as a
 * string resource id.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * A bet-one event, by kind: 6 the round to show in the number list, 7 a message to show.
 */
class ScrollObserver(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            6 -> {
                val binding = target as BetOneBinding
                // The list sits inside the nested scroll view, so both must move. The recycler
                // first scrolls to the row, then the outer view glides down to the list's top; for
                // example, value 4 brings row 4 into the list and the list into sight.
                binding.numberListLayout.recyclerView.scrollToPosition(value as Int)
                binding.nestedScrollVIew.smoothScrollTo(0, binding.numberListLayout.root.top)
            }
            else -> {
                val activity = target as BetOneActivity
                activity.showToast(activity.getString(value as Int))
            }
        }
    }
}
