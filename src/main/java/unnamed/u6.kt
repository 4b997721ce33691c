package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * A screen's first event, for the view model that [target] is; [kind] names it.
 * 27: the package rank dialog looks up the rank to show.
 */
class u6(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            27 -> (target as PackageListViewModel).loadRank()
        }
    }
}
