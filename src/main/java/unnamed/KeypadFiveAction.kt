package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The keypad's 5 on the bet-one screen (4).
 */
class KeypadFiveAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            else -> viewModel.appendDigit("5")
        }
    }
}
