/*
 * Kind 1 passes the value unchanged to BetOneResultConsumer with kind 1. Every other kind treats
 * the value as an Int position, and the cast throws if it is not one.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The pools of the bet-one screen (1) go to the pool list and the provider tabs; a pool to show (0) is scrolled to.
 */
class PoolListObserver(private val activity: BetOneActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> BetOneResultConsumer(activity, 1).accept(value)
            else -> activity.binding.poolRecyclerView.scrollToPosition(value as Int)
        }
    }
}
