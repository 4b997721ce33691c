/*
 * Kind 0 appends 0 to the bet-one input; any other kind focuses the A5 input. The emitted value is
 * ignored.
 */
package unnamed

import unnamed.BetInputType
import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 0 the keypad's 0, 1 a tap on A5 focuses it.
 */
class KeypadZeroAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> viewModel.appendDigit("0")
            else -> viewModel.focus(BetInputType.A5)
        }
    }
}
