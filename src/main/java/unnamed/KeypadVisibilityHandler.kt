/*
 * Kind 5 forwards the Boolean to the bet-three view model's keyboard state. Any other kind treats
 * target as the bet-three binding and enables or disables the buy button and the check-order icon
 * together.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The bet-three keypad asked to show or hide (5) goes to the view model; the buttons state (4) enables buy and check order.
 */
class KeypadVisibilityHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            5 -> (target as BetThreeViewModel).keyboardState.emit(value as Boolean)
            else -> (target as ActivityBetThreeBinding).apply {
                buyButton.isEnabled = value as Boolean
                // value is already smart-cast to Boolean by the line above, so both views always
                // get the same state.
                checkOrderImageView.isEnabled = value
            }
        }
    }
}
