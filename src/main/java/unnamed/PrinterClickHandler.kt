/*
 * The kind decides the target's type. Kind 24 needs a RebuyViewModel, whose idData receives Unit
 * while value is ignored. Kind 23 needs an OrderDetailActivity and a non-null String value. Other
 * kinds do nothing.
 */
package unnamed

import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * 24: the printer icon asks for a print (the screen checks the Bluetooth permission first).
 * 23: the order's total amount is shown on the order screen.
 */
class PrinterClickHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            24 -> (target as RebuyViewModel).idData.emit(Unit)
            23 -> (target as OrderDetailActivity).binding.totalAmountTextView.text = value as String
        }
    }
}
