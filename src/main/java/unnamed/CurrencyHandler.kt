/*
 * Kind 3 writes the emitted string into the order screen's currency text view; a value that is not
 * a String throws ClassCastException. Other kinds do nothing.
 */
package unnamed

import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * 3: the currency the order is in is shown on the order screen.
 */
class CurrencyHandler(
    private val kind: Int,
    private val binding: ActivityOrderDetailBinding,
    private val activity: OrderDetailActivity
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            3 -> binding.currencyTextView.text = value as String
        }
    }
}
