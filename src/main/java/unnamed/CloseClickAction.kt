/*
 * Routes one event by kind: 2 emits navigateEvent, 0 calls saveRound, and every other kind, 1
 * included, focuses BIG. The value is not used.
 */
package unnamed

import unnamed.BetInputType
import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 2 the toolbar's close, 0 the keypad's add keeps the number as a round, 1 a tap on the big and small row focuses big.
 */
class CloseClickAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            2 -> viewModel.navigateEvent.emit(Unit)
            0 -> viewModel.saveRound()
            else -> viewModel.focus(BetInputType.BIG)
        }
    }
}
