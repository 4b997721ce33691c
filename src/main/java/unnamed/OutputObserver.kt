/*
 * Acts on a deposit screen output only when kind is 12; every other kind ignores the value.
 */
package unnamed

import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Deposit screen outputs; kind picks the step.
 */
class OutputObserver(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The deposit went through: the server's message, then back to where the user came from.
            12 -> {
                // target must be the DepositActivity and value the message String; another type
                // throws on the cast.
                val activity = target as DepositActivity
                activity.showToast(value as String)
                activity.finish()
            }
        }
    }
}
