/*
 * Sets the value ranges of the two sliders on a screen's binding from a view-model value, picking
 * the step by kind.
 */
package unnamed

import com.evneren.star4d.module.main.model.FontDisplaySizeModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * View-model outputs shown on a screen's binding; kind picks the binding and the view.
 */
class BindingObserver(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The two sliders' ranges.
            10 -> {
                // Kind 10 expects a ChangeDisplayFontSizeBinding target and a FontDisplaySizeModel
                // value.
                val binding = target as ChangeDisplayFontSizeBinding
                val range = value as FontDisplaySizeModel
                // The font range is set first and the display range second; each gets its own
                // minimum and maximum from the model.
                binding.fontSlider.valueFrom = range.fontMin
                binding.fontSlider.valueTo = range.fontMax
                binding.displaySlider.valueFrom = range.displayMin
                binding.displaySlider.valueTo = range.displayMax
            }
        }
    }
}
