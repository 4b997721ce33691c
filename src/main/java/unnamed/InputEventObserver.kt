package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Text for the bet-three field (5); the cursor goes to its end.
 */
class InputEventObserver(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            else -> (target as ActivityBetThreeBinding).betThreeInputEditText.apply {
                setText(value as String)
                setSelection(length())
            }
        }
    }
}
