/*
 * Flips the bet-three screen's switch: it reads the relay's current value and emits the opposite,
 * so a null or false value becomes true.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity

/**
 * A tap on the ABS card of the bet-three screen (1): the switch turns to its other state.
 */
class SwitchClickHandler(private val activity: BetThreeActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (kind) {
            else -> activity.switchStateRelay.emit(activity.switchStateRelay.current() != true)
        }
    }
}
