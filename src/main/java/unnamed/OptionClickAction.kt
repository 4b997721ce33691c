/*
 * Turns an emitted event into one bet-one view model call; the value itself is ignored and kind
 * alone decides.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 1 a tap on box turns it on or off, 0 back hides the keypad.
 */
class OptionClickAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // Every kind other than 1 takes the else branch.
        when (kind) {
            1 -> viewModel.toggleOption(viewModel.boxState)
            else -> viewModel.numberSetEvent.emit(false)
        }
    }
}
