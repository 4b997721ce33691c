/*
 * Routes a bet-one input by kind to the view model, ignoring the received value. Kind 0, and any
 * kind other than 1 or 2, goes to onBetClick.
 */
package unnamed

import unnamed.BetInputType
import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 1 the keypad's save keeps the round, 2 a tap on small focuses it, 0 bet sends the rounds on.
 */
class SaveClickAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> viewModel.saveRound()
            2 -> viewModel.focus(BetInputType.SMALL)
            else -> viewModel.onBetClick()
        }
    }
}
