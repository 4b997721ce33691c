/*
 * Feeds a Boolean stream into the order screen's loading view, showing or hiding it through
 * ViewUtils2 on each value.
 */
package unnamed

import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * 4: while the order is loading its progress view shows on the order screen.
 */
class LoadingStateHandler(
    private val kind: Int,
    private val binding: ActivityOrderDetailBinding,
    private val activity: OrderDetailActivity
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The value must be a Boolean, or the cast throws; any other kind does nothing.
            4 -> ViewUtils2.setVisible(binding.loadingView, value as Boolean, false)
        }
    }
}
