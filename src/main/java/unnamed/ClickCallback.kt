/*
 * For kind 17, target is the deposit binding and the value is a FilterMinMax. The value is cast
 * and then only the minimum-amount label is made visible. Other kinds do nothing.
 */
package unnamed

import com.evneren.star4d.server.response.FilterMinMax
import io.reactivex.rxjava3.functions.Consumer

/**
 * The deposit screen's outputs; kind picks the target and the step.
 */
class ClickCallback(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // Both ranges known: the limits of the current mode are shown again.
            17 -> {
                val binding = target as DepositBinding
                // A value that is not a FilterMinMax throws ClassCastException here.
                value as FilterMinMax
                binding.minAmountTextView.visibility = android.view.View.VISIBLE
            }
        }
    }
}
