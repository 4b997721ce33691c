/*
 * Dispatches by kind: 1 appends 1, 2 focuses the A2 input, and any other kind emits true on
 * numberSetEvent. No branch reads the emitted value.
 */
package unnamed

import unnamed.BetInputType
import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 1 the keypad's 1, 2 a tap on A2 focuses it, 0 the keypad is asked for.
 */
class KeypadOneAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> viewModel.appendDigit("1")
            2 -> viewModel.focus(BetInputType.A2)
            else -> viewModel.numberSetEvent.emit(true)
        }
    }
}
