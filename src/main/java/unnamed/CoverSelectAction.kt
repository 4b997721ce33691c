/*
 * Routes by kind. Kind 0 passes the value to BetRoundListener kind 0, and every kind other than 0
 * and 1 passes it to BetRoundListener kind 2. Kind 1 calls moveFocus with -1 to step back one
 * field.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 0 a re-bet cover adds its rounds, 1 the keypad's back moves to the previous field, 2 a tap on big focuses it.
 */
class CoverSelectAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> BetRoundListener(viewModel, 0).accept(value)
            1 -> viewModel.moveFocus(-1)
            else -> BetRoundListener(viewModel, 2).accept(value)
        }
    }
}
