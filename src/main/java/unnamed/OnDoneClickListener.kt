/*
 * Ignores kind: every error goes to the target, which must be an EmailViewModel, with true as
 * handleError's second argument.
 */
package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/** Kind 1: the profile update of the form that target is failed; the error is shown. */
class OnDoneClickListener(private val target: Any, private val kind: Int) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        (target as EmailViewModel).handleError(error, true)
    }
}
