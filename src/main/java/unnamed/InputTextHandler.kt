/*
 * Forwards each emitted String to the view model's inputEvent; target must be a BetThreeViewModel
 * and value a String.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Text for the bet-three field (5): the view model puts it into the field.
 */
class InputTextHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            else -> (target as BetThreeViewModel).inputEvent.emit(value as String)
        }
    }
}
