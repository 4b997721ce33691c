package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The keypad's 6 on the bet-one screen (5).
 */
class KeypadSixAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            else -> viewModel.appendDigit("6")
        }
    }
}
