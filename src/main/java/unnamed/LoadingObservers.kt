package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Whether a load is running, for the screen that [target] is; [kind] names it.
 * 20: the player search shows the pull-to-refresh spinner while it runs.
 */
class LoadingObservers(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            20 -> (target as BaseFragment).swipeRefreshLayout?.isRefreshing = value as Boolean
        }
    }
}
