/*
 * Kind 1 appends 2, kind 2 focuses A3, and any other kind passes the value's string form to
 * setNumber. For example, a rolled 4821 arrives as "4821".
 */
package unnamed

import unnamed.BetInputType
import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 1 the keypad's 2, 2 a tap on A3 focuses it, 0 a rolled number becomes the lucky number.
 */
class KeypadTwoAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> viewModel.appendDigit("2")
            2 -> viewModel.focus(BetInputType.A3)
            else -> viewModel.setNumber(value.toString())
        }
    }
}
