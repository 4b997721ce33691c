/*
 * Handles the buy click on the bet-three screen by sending the typed bet text to the screen's view
 * model.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity

/**
 * Buy on the bet-three screen (0): the typed bet is placed.
 */
class BuyClickHandler(
    private val kind: Int,
    private val activity: BetThreeActivity,
    private val binding: ActivityBetThreeBinding
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        // With only an else branch, every kind places the bet, and the text is trimmed so leading
        // or trailing spaces never reach placeBet.
        when (kind) {
            else -> activity.viewModel.placeBet(binding.betThreeInputEditText.text.toString().trim())
        }
    }
}
