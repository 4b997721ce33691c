/*
 * Appends 4 to the bet-one view model for every event; the target must be a BetOneViewModel.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The keypad's 4 on the bet-one screen.
 */
class KeypadFourCallback(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        (target as BetOneViewModel).appendDigit("4")
    }
}
