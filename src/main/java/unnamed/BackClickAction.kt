/*
 * One Consumer serves three bet-one inputs, picked by kind at construction; the emitted value is
 * never read.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 2 the toolbar's back, 0 the keypad's roll picks a random number, 1 a tap on R turns it on or off.
 */
class BackClickAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // Any kind besides 2 and 0 toggles R.
        when (kind) {
            2 -> viewModel.navigateEvent.emit(Unit)
            0 -> viewModel.rollNumber()
            else -> viewModel.toggleOption(viewModel.rvState)
        }
    }
}
