/*
 * Sets a view's size on a screen's binding from a view-model value, picking the step by kind.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * View-model outputs shown on a screen's binding; kind picks the binding and the view.
 */
class BindingListener(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The preview image's size for the display scale, in pixels.
            10 -> {
                val binding = target as ChangeDisplayFontSizeBinding
                val size = value as Pair<*, *>
                val params = binding.imageView.layoutParams
                // Each Float in the pair is truncated toward zero, so a pair of 120.7f and 80.2f
                // gives 120 by 80 pixels.
                params.width = (size.first as Float).toInt()
                params.height = (size.second as Float).toInt()
                // The changed params are set back on the view, which asks for a new layout so the
                // new size takes effect.
                binding.imageView.layoutParams = params
            }
        }
    }
}
