/*
 * Hands the request error to target.handleError with true as its second argument, whatever kind
 * is.
 */
package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/**
 * A failed form request. Kind 7: wallet transfer.
 */
class RequestFailureCallback(val target: BaseViewModel, val kind: Int) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        target.handleError(error, true)
    }
}
