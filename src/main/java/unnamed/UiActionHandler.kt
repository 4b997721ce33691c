/*
 * An RxJava consumer on the deposit screen. For kind 13 it casts the target to DepositActivity and
 * uses one Boolean to switch the payment form between its bank-transfer and gateway layouts. Any
 * other kind does nothing.
 */
package unnamed

import android.view.View
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Deposit screen outputs; kind picks the step.
 */
class UiActionHandler(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // Bank transfer shows the banks, the QR code and the receipt; a gateway its list.
            13 -> {
                val binding = (target as DepositActivity).binding
                // The value must be a Boolean or the cast throws. True shows the six bank-transfer
                // views and checks the bank card; false shows only the gateway list and checks the
                // gateway card.
                val isBank = value as Boolean
                val bankViews = if (isBank) View.VISIBLE else View.GONE
                val gatewayViews = if (isBank) View.GONE else View.VISIBLE
                binding.bankRecyclerView.visibility = bankViews
                binding.qrVisibilityImageView.visibility = bankViews
                binding.copyImageView.visibility = bankViews
                binding.uploadFileButton.visibility = bankViews
                binding.fileNameTextView.visibility = bankViews
                binding.removeFileImageView.visibility = bankViews
                binding.paymentGatewayRecyclerView.visibility = gatewayViews
                binding.bankTransferCardView.isChecked = isBank
                binding.paymentGatewayCardView.isChecked = !isBank
            }
        }
    }
}
