/*
 * Scrolls the bet-one binding's nestedScrollVIew to its top-left corner for every value, which it
 * ignores.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The bet-one screen emptied (4): it scrolls back to the top.
 */
class ResetViewObserver(private val binding: BetOneBinding, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        binding.nestedScrollVIew.scrollTo(0, 0)
    }
}
