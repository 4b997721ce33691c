/*
 * For kind 4, loading is switched off first and the error then goes to handleError with true;
 * every other kind does nothing.
 */
package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/**
 * A failed request for the view model that [target] is; [kind] names it.
 * 4: the member report: the error is shown and the load state set.
 */
class FailureCallbacks(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        when (kind) {
            4 -> {
                val viewModel = target as MemberReportViewModel
                viewModel.showLoading.emit(false)
                // The cast needs an ErrorInfo, and any other error object fails here.
                viewModel.handleError(error as ErrorInfo, true)
            }
        }
    }
}
