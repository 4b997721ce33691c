package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/**
 * A failed form request. Kind 6: reset password, whose mobile field shows the server's complaint;
 * kind 7: wallet transfer.
 */
class RequestFailureCallback(val target: BaseViewModel, val kind: Int) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        when (kind) {
            6 -> {
                error.error?.mobile?.firstOrNull()?.let { (target as ResetPasswordViewModel).invalidMobile.emit(it) }
                target.handleError(error, true)
            }
            else -> target.handleError(error, true)
        }
    }
}
