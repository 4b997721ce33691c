/*
 * Routes an event to BetOneViewModel by kind: 1 appends the digit 8, and any other kind saves the
 * round. Neither branch reads the value.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 1 the keypad's 8, 0 the number is kept as a round.
 */
class KeypadEightAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> viewModel.appendDigit("8")
            else -> viewModel.saveRound()
        }
    }
}
