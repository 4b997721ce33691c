package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * View-model outputs shown on a screen's binding; kind picks the binding and the view.
 */
class BindingCallback(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The display scale on its slider.
            8 -> (target as ChangeDisplayFontSizeBinding).displaySlider.value = value as Float
        }
    }
}
