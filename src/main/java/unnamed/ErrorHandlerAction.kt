/*
 * Receives values as an Rx Consumer and acts only for kind 14; every other kind does nothing.
 */
package unnamed

import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Deposit screen outputs; kind picks the step.
 */
class ErrorHandlerAction(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // value must be an Int position; with no adapter in the relay yet the selection is
        // skipped.
        when (kind) {
            // The selected gateway is outlined in the list.
            14 -> (target as DepositActivity).paymentGatewayAdapterRelay.value?.setSelectedPosition(value as Int)
        }
    }
}
