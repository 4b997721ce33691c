/*
 * Kind 1 ignores the value and opens the provider picker. Every other kind needs the value to be
 * an Int, which is passed to removeRound.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * An input of the bet-one screen, by kind: 1 the provider opens its picker, 0 a round is removed.
 */
class ProviderClickAction(private val viewModel: BetOneViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> viewModel.openProviderPicker()
            else -> viewModel.removeRound(value as Int)
        }
    }
}
