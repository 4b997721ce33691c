/*
 * Kind 1 appends 9; any other kind passes the value, which must be an Int, to editRound.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 1 the keypad's 9, 0 a round is loaded to be changed.
 */
class KeypadNineAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> viewModel.appendDigit("9")
            else -> viewModel.editRound(value as Int)
        }
    }
}
