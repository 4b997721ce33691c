package unnamed

import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.server.response.PaymentGateway
import io.reactivex.rxjava3.functions.Consumer

/**
 * Deposit screen outputs; kind picks the step.
 */
class EventHandler(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The chosen gateway's extra info under the list.
            14 -> {
                val activity = target as DepositActivity
                activity.binding.extraInfoTextView.text = (value as PaymentGateway).extraInfo
            }
        }
    }
}
