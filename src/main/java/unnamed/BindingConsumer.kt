package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * View-model outputs shown on a screen's binding; kind picks the binding and the view.
 */
class BindingConsumer(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The font scale on its slider.
            12 -> (target as ChangeDisplayFontSizeBinding).fontSlider.value = value as Float
        }
    }
}
