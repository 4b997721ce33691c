/*
 * Routes a bet-one input by kind. The received value is passed through to ConsumerAdapter kinds 0
 * and 1 and is ignored for kind 2.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 2 the screen resumed (the balance left is worked out again), 0 the keypad's decimal point, 1 a tap on A6 focuses it.
 */
class ResumeAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // Any kind other than 2 and 0 goes to ConsumerAdapter kind 1.
        when (kind) {
            2 -> viewModel.updateBalance()
            0 -> ConsumerAdapter(viewModel, 0).accept(value)
            else -> ConsumerAdapter(viewModel, 1).accept(value)
        }
    }
}
