package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/**
 * A failed request of the view model that [target] is: the error is shown and the load state
 * set (BaseViewModel.handleError). Every [kind] (0 bet two, 1 change password, 6 register or
 * turnover bonus commission) handles it the same way.
 */
class ErrorCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        (target as BaseViewModel).handleError(error as ErrorInfo, true)
    }
}
