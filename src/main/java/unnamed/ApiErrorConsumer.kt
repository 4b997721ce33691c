/*
 * Reports a request failure on the target view model.
 */
package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/**
 * Failure callbacks of the merged screens' requests (kind 0: adding an affiliate member): the error
 * is reported the usual way.
 */
class ApiErrorConsumer(val target: BaseViewModel, val kind: Int) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        // kind is not read: every kind reports the error the same way, with the flag set to true.
        target.handleError(error, true)
    }
}
