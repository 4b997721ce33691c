/*
 * Routes a string value by kind: kind 7 sends it to the bet-three view model's formattedAmount,
 * and every other kind writes it into the binding's checkOrderTextView.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * An amount for the bet-three screen: from the screen (7) to the view model, and the checked amount (6) into its text.
 */
class AmountHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            7 -> (target as BetThreeViewModel).formattedAmount.emit(value as String)
            else -> (target as ActivityBetThreeBinding).checkOrderTextView.text = value as String
        }
    }
}
