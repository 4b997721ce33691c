/*
 * Kind 0 appends 3, and every other kind focuses A4. The value the stream emits is never read.
 */
package unnamed

import unnamed.BetInputType
import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 0 the keypad's 3, 1 a tap on A4 focuses it.
 */
class KeypadThreeAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> viewModel.appendDigit("3")
            else -> viewModel.focus(BetInputType.A4)
        }
    }
}
