/*
 * Dispatches a bet-one input by kind; any kind but 1, not only 0, casts the value to Int for
 * showAData and throws if it is not one.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 1 the draw date opens its picker, 0 a round's A total shows its A amounts.
 */
class DateClickAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> SpinnerEventHandler(viewModel, 1).accept(value)
            else -> viewModel.showAData(value as Int)
        }
    }
}
