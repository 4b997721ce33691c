/*
 * Puts a value into a view of the deposit screen's binding, picking the step by kind.
 */
package unnamed

import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Deposit screen outputs that need the binding and the screen; kind picks the step.
 */
class BindingActionHandler(private val binding: Any?, private val activity: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The amount field's hint: the range of the current mode.
            2 -> {
                // This cast only checks that the screen is a DepositActivity, throwing otherwise;
                // the amount field is then given the string value as its hint.
                activity as DepositActivity
                (binding as DepositBinding).amountEditText.setHint(value as String)
            }
        }
    }
}
