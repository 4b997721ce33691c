/*
 * For kind 18, target must be an OrderDetailActivity and value a non-null String, or the casts
 * throw. Every other kind ignores the value.
 */
package unnamed

import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * 18: the turnover the order earned is shown on the order screen.
 */
class PointReceiveHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            18 -> (target as OrderDetailActivity).binding.pointReceiveTextView.text = value as String
        }
    }
}
