package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The provider picker to open from the bet-one screen (4).
 */
class ErrorObserver(private val activity: BetOneActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        BetOneResultConsumer(activity, 0).accept(value)
    }
}
