package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Inputs handed to a view model; kind picks the view model and its action.
 */
class InputHandler(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The display size's minus button.
            10 -> (target as FontSizeViewModel).decreaseDisplay()
        }
    }
}
