/*
 * Whatever value arrives, and whatever the kind, emits true to the bet-three view model's keyboard
 * state.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * A tap on the bet-three keypad (5) keeps the keypad shown.
 */
class KeyboardToggleHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            else -> (target as BetThreeViewModel).keyboardState.emit(true)
        }
    }
}
