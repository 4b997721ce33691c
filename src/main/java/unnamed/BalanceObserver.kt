package unnamed

import io.reactivex.rxjava3.functions.Consumer

/** Screen handlers chosen by kind: 23 shows the player's balance in the main toolbar. */
class BalanceObserver(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            else -> (target as MainViewBinder).toolbar.balanceTextView.text = value as String
        }
    }
}
