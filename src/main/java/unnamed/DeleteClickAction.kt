/*
 * Dispatches a bet-one input by kind; any kind but 0, not only 1, calls updateBalance, and the
 * value passed in is never read.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 0 the keypad's delete, 1 the timer's tick works out the balance left again.
 */
class DeleteClickAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> viewModel.deleteDigit()
            else -> viewModel.updateBalance()
        }
    }
}
