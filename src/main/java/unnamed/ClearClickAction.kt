/*
 * Routes one event by kind. Kind 1 passes the same value to BetRoundListener kind 1, and kind 2
 * focuses the A1 input. Any other kind only emits clearEvent and leaves the prompt to the screen.
 */
package unnamed

import unnamed.BetInputType
import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 1 the keypad's clear empties the inputs, 2 a tap on A1 focuses it, 0 clear asks before dropping every round.
 */
class ClearClickAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> BetRoundListener(viewModel, 1).accept(value)
            2 -> viewModel.focus(BetInputType.A1)
            else -> viewModel.clearEvent.emit(Unit)
        }
    }
}
