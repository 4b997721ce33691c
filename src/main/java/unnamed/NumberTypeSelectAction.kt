/*
 * Kind 0 expects the chosen type's position as an Int. Every other kind emits false on guideEvent,
 * whatever the value.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 0 a number type chosen, 1 the toolbar's guide.
 */
class NumberTypeSelectAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> viewModel.selectNumberType(value as Int)
            else -> viewModel.guideEvent.emit(false)
        }
    }
}
