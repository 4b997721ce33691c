/*
 * The target's type depends on kind: a RebuyViewModel for 20 and an OrderDetailActivity for 19.
 * Any other kind does nothing.
 */
package unnamed

import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * 20: a printer was just connected, so the order model asks its screen to print (through the
 * permission check). 19: the order's date is shown on the order screen.
 */
class SendOrderAgainHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            20 -> (target as RebuyViewModel).idData.emit(Unit)
            // The value must be the date string, and it replaces the text of dateTextView.
            19 -> (target as OrderDetailActivity).binding.dateTextView.text = value as String
        }
    }
}
