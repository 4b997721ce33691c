/*
 * Casts the target to PasswordViewModel and runs its common error handling first. Then the first
 * general field error, or else errorMessage, goes to errorEvent; when both are null nothing is
 * emitted.
 */
package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/** A failed verification request: its message is shown as the register screen's error. */
class VerifyErrorCallback(@JvmField val target: Any, @JvmField val kind: Int) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        val viewModel = target as PasswordViewModel
        viewModel.handleError(error, false)
        (error.error?.general?.firstOrNull() ?: error.errorMessage)?.let { viewModel.errorEvent.emit(it) }
    }
}
