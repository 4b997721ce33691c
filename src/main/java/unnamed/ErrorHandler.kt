/*
 * Any kind other than 3 ignores the error, so the failure is neither shown nor passed on.
 */
package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/** A failed request of the view model that target is. Kind 3: the error is shown. */
class ErrorHandler(private val target: Any, private val kind: Int) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        when (kind) {
            3 -> (target as BaseViewModel).handleError(error, true)
        }
    }
}
