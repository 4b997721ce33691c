/*
 * Turns a request's success into view-model events, chosen by kind; only kind 0 is handled.
 */
package unnamed

import com.evneren.star4d.server.response.RootResponse

/**
 * Success callbacks of the merged screens' requests. Kind 0: a new affiliate member was added.
 */
class ApiSuccessConsumer(val target: BaseViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as SignupViewModel
                // The value must be a RootResponse or the cast throws.
                val result = value as RootResponse
                viewModel.loadingState.emit(LoadingState.SUCCESS)
                // A null message is shown as an empty string, and memberAdded fires after it in
                // either case.
                viewModel.successMessage.emit(result.message ?: "")
                viewModel.memberAdded.emit(Unit)
            }
        }
    }
}
