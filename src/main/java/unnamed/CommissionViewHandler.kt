package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * A load state, for the screen that [target] is; [kind] names it.
 * 1: the list tab shows it (progress, empty, failure layouts).
 */
class CommissionViewHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            1 -> (target as ItemListFragment).isShowProgress(value as LoadingState)
        }
    }
}
