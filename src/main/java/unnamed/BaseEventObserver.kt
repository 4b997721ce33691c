/*
 * Consumer that sets the bet-three ABS card's visibility from each Boolean value.
 */
package unnamed

import android.view.View
import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Whether the bet-three screen offers the ABS switch (5).
 */
class BaseEventObserver(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // Any kind lands here, and false means GONE, so the card frees its layout space.
        when (kind) {
            else -> (target as BetThreeActivity).binding.absCardView.visibility =
                if (value as Boolean) View.VISIBLE else View.GONE
        }
    }
}
