/*
 * target must be a ChangeHandler or the cast throws a ClassCastException; the error is passed on
 * with true as the second argument.
 */
package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/** Kind 0: the add-bank request of the form that target is failed; the error is shown. */
class AddBankErrorHandler(private val target: Any, private val kind: Int) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        (target as ChangeHandler).handleError(error, true)
    }
}
