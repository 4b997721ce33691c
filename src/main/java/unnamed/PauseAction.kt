/*
 * Turns an emitted event into one bet-one view model call by kind; the value is ignored, and every
 * kind other than 2 and 0 focuses ABC.
 */
package unnamed

import unnamed.BetInputType
import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 2 the screen paused (the keypad hides), 0 the keypad's next moves to the next field, 1 a tap on ABC focuses it.
 */
class PauseAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            2 -> viewModel.numberSetEvent.emit(false)
            0 -> viewModel.moveFocus(1)
            else -> viewModel.focus(BetInputType.ABC)
        }
    }
}
