/*
 * Runs the steps in a fixed order. The date is set before providers and number types, the number
 * length before the number set, and the submit state last.
 */
package unnamed

import com.evneren.star4d.server.response.JsonBetOneMasterData

/**
 * Takes the bet-one master data into the view model: the draw dates (the chosen date is kept while
 * it is still offered, else the first one is chosen), the providers and pools of that date, the
 * number types of the provider, and the number length of the first type when none is set yet. The
 * rounds already keyed in stay.
 */
class BetOneCallbackA(private val viewModel: BetOneViewModel) : (JsonBetOneMasterData) -> Unit {
    override fun invoke(response: JsonBetOneMasterData) {
        // Loading ends first, so even a response without data ends it.
        viewModel.loadingState.f(LoadingState.SUCCESS)
        val data = response.data ?: return
        viewModel.masterData.f(data)
        val dates = data.dateList ?: arrayListOf()
        // Example: with dates [d1, d2], a chosen d2 is kept, while a chosen d3 is replaced by d1.
        // An empty list leaves the date as it was.
        if (viewModel.drawDate.o() == null || viewModel.drawDate.o() !in dates) {
            dates.firstOrNull()?.let { viewModel.drawDate.f(it) }
        }
        viewModel.loadProviders()
        viewModel.updateNumberTypes()
        // An existing number length is kept even if the new types no longer list it.
        if (viewModel.numberLength.o() == null) {
            viewModel.numberTypeList.o()?.firstOrNull()?.let { viewModel.numberLength.f(it) }
        }
        viewModel.numberSet.f(com.evneren.star4d.module.bet.model.NumberSetModel(viewModel.numberInput.o(), viewModel.numberLength.o()))
        viewModel.updateSubmitState()
    }
}
