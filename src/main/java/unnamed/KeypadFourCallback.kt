package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The keypad's 4 on the bet-one screen (4); a cleared input (3) empties the number slots.
 */
class KeypadFourCallback(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            4 -> (target as BetOneViewModel).appendDigit("4")
            else -> {
                val activity = target as BetOneActivity
                activity.resetNumberSlots(activity.viewmodel.numberLength.o())
            }
        }
    }
}
