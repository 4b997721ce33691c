/*
 * Turns each emitted Boolean into the enabled state of the bet-three input field; target must be
 * an ActivityBetThreeBinding.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Whether the bet-three field takes input (5).
 */
class InputStateObserver(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            else -> (target as ActivityBetThreeBinding).betThreeInputEditText.isEnabled = value as Boolean
        }
    }
}
