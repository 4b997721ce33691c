package unnamed

import com.evneren.star4d.R
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.server.response.FilterMinMax
import com.evneren.star4d.server.response.MinMaxAmount
import io.reactivex.rxjava3.functions.Consumer

/**
 * The deposit screen's inputs and outputs; kind picks the target and the step.
 */
class ClickCallback(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // Both ranges known: the limits of the current mode are shown again.
            17 -> {
                val binding = target as DepositBinding
                value as FilterMinMax
                binding.minAmountTextView.visibility = android.view.View.VISIBLE
            }
            // The range of the current mode under the amount.
            18 -> {
                val activity = target as DepositActivity
                val range = value as MinMaxAmount
                activity.binding.minAmountTextView.text = activity.getString(
                    R.string.minimum_amount_with_value,
                    range.min?.let { AmountFormatter.format(it) } ?: "-",
                    range.max?.let { AmountFormatter.format(it) } ?: "-"
                )
            }
            // Back on the screen: the master data is loaded when it is still missing.
            19 -> {
                val viewModel = target as DepositViewModel2
                if (viewModel.banks.value == null) viewModel.loadBanks()
            }
        }
    }
}
