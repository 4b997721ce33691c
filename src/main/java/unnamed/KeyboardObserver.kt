/*
 * Shows or hides the bet-one keypad layout on each Boolean emitted, using GONE so the hidden
 * keypad takes no space.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import android.view.View
import io.reactivex.rxjava3.functions.Consumer

/**
 * Whether the bet-one keypad shows (4).
 */
class KeyboardObserver(private val activity: BetOneActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // The value must be a Boolean; anything else throws ClassCastException.
        activity.binding.betOneKeyboardLayout.keyboardLinearLayout.visibility =
            if (value as Boolean) View.VISIBLE else View.GONE
    }
}
