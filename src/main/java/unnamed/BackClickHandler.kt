/*
 * Routes one bet-three input by kind, which also fixes the type that target is cast to.
 */
package unnamed

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

/**
 * Back on the bet-three screen: a tap on back (5) leaves the screen; the keypad state (4) shows or hides the keypad.
 */
class BackClickHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            // Kind 5 needs a BetThreeViewModel. Other kinds need an ActivityBetThreeBinding and a
            // Boolean value, or the cast throws ClassCastException.
            5 -> (target as BetThreeViewModel).finishEvent.emit(Unit)
            else -> (target as ActivityBetThreeBinding).betThreeKeyboard.visibility =
                if (value as Boolean) View.VISIBLE else View.GONE
        }
    }
}
