/*
 * An RxJava consumer that routes one input to BetOneViewModel by kind. Every kind other than 2 and
 * 1 is a pool tap, whose value must be an Int.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 2 the screen is up, 1 the keypad's 7, 0 a tap on a pool chooses or drops it.
 */
class ViewCreatedAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            2 -> viewModel.onViewCreated()
            1 -> viewModel.appendDigit("7")
            else -> viewModel.togglePool(value as Int)
        }
    }
}
