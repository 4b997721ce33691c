package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The bet-three screen created, resumed or reloaded (4): the pools are asked for again.
 */
class LifecycleHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            else -> (target as BetThreeViewModel).loadPools()
        }
    }
}
