package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/**
 * A failed bet-one request: the view model shows the server's message or the failure state.
 */
class BetOneErrorCallback(private val viewModel: BetOneViewModel) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        viewModel.handleError(error, true)
    }
}
