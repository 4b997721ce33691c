/*
 * Kind 0 emits false on numberSetEvent. Any other kind passes the iBox state subject to
 * toggleOption.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 0 the keypad collapses, 1 a tap on iBox turns it on or off.
 */
class CollapseClickAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> viewModel.numberSetEvent.emit(false)
            else -> viewModel.toggleOption(viewModel.iboxState)
        }
    }
}
