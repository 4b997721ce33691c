package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/** Kind 1: a request of the home page failed; the error is shown. */
class HomeErrorHandler(private val target: Any, private val kind: Int) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        (target as HomeViewModel).handleError(error, true)
    }
}
