/*
 * handleError runs before failureEvent fires, so subscribers of failureEvent see the failure
 * already reported.
 */
package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/** A failed daily check-in: the view model's common error handling shows the failure, and the popup hides its button. */
class ErrorResponseHandler(val viewModel: DailyCheckInViewModel, val kind: Int) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        viewModel.handleError(error, true)
        viewModel.failureEvent.emit(Unit)
    }
}
