/*
 * Wraps BetOneCallbackA with an optional reset, chosen by isNewRound at construction.
 */
package unnamed

import com.evneren.star4d.server.response.JsonBetOneMasterData

/**
 * Loads the bet-one master data like BetOneCallbackA; for a new round (after a bet went through)
 * the rounds and inputs are cleared first, so the screen starts empty on the fresh data.
 */
class BetOneSuccessCallback(
    private val viewModel: BetOneViewModel,
    private val isNewRound: Boolean
) : (JsonBetOneMasterData) -> Unit {
    override fun invoke(response: JsonBetOneMasterData) {
        // Cleared before delegating, so the data load and updateSubmitState run on emptied rounds
        // and inputs; -1 leaves no round selected.
        if (isNewRound) {
            viewModel.roundList.f(arrayListOf())
            viewModel.selectedRoundIndex.f(-1)
            viewModel.clearInputs()
        }
        BetOneCallbackA(viewModel).invoke(response)
    }
}
