/*
 * Reads the bet input's current text, trims surrounding whitespace and passes it to checkOrder;
 * the click argument is not used.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity

/**
 * Check order on the bet-three screen: the typed bet is priced.
 */
class CheckOrderClickHandler(
    private val activity: BetThreeActivity,
    private val binding: ActivityBetThreeBinding
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        activity.viewModel.checkOrder(binding.betThreeInputEditText.text.toString().trim())
    }
}
