/*
 * A success callback for a request: every kind first sets the target's loading state to SUCCESS.
 * Kind 2 also posts "BET_THREE_PLACE_BET" with no payload, then emits the response's data as the
 * receipt when data is present.
 */
package unnamed

import com.evneren.star4d.server.response.JsonBetTwo

/**
 * Kind 0: the place-bet webhook of the bet screen's view model that target is answered; the
 * loading shown before the request ends. Kind 2: Bet 3's bet is placed; the other screens (the
 * home balance) learn of it through the result bus, and its receipt opens.
 */
class ConfirmSuccessHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        (target as BaseViewModel).loadingState.emit(LoadingState.SUCCESS)
        if (kind == 2) {
            val viewModel = target as BetThreeViewModel
            // Posted before the data check, so other screens hear of the bet even when the
            // response has no data.
            viewModel.resultDispatcher.post("BET_THREE_PLACE_BET", null)
            (response as JsonBetTwo).data?.let { viewModel.resultEvent.emit(it) }
        }
    }
}
