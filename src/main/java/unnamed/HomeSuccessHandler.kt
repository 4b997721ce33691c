/*
 * Ends the home view model's loading first, then emits the partnership list if the response has
 * one. A null response, or one missing data or partnerships, emits nothing more; the target must
 * be a HomeViewModel.
 */
package unnamed

import com.evneren.star4d.server.response.JsonPartnership

/**
 * Kind 2: the partnership list that the home page asked for arrived; the loading ends and the
 * list goes to the home view model's partnership event.
 */
class HomeSuccessHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val viewModel = target as HomeViewModel
        viewModel.loadingState.emit(LoadingState.SUCCESS)
        (response as JsonPartnership?)?.data?.partnerships?.let { viewModel.partnershipEvent.emit(it) }
    }
}
