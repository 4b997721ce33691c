/*
 * Routes a field-state value by the runtime type of first: an activity goes to BetNumberListener
 * with kind 0, anything else to ConfigInitializer with kind 1.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * A bet-one field state: the focused field (activity first) is marked; the A1 amount (binding first) is shown.
 */
class OptionStateObserver(private val first: Any, private val second: Any) : Consumer<Any> {
    override fun accept(value: Any) {
        if (first is BetOneActivity) {
            // second must then be a BetOneBinding, or the cast throws.
            BetNumberListener(second as BetOneBinding, first, 0).accept(value)
        } else {
            ConfigInitializer(1, first, second).accept(value)
        }
    }
}
