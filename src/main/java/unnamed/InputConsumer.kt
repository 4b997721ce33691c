package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Inputs handed to a view model; kind picks the view model and its action.
 */
class InputConsumer(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The font slider's value.
            9 -> (target as FontSizeViewModel).setFontSize(value as Float)
        }
    }
}
