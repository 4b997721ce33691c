/*
 * Sends a failed request's error to the target view model.
 */
package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/**
 * Failure callback of the account request (kind 3, the only one): the error is reported the usual
 * way.
 */
class ApiFailureConsumer(val target: BaseViewModel, val kind: Int) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        // kind is not read, so any kind behaves the same.
        target.handleError(error, true)
    }
}
