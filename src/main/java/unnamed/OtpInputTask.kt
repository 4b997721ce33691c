/*
 * Runs as a suspending block in a coroutine scope; each call sends otp once to the view model's
 * otpInput.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The typed one-time code, taken into the registration's OTP field from the view model's scope. */
class OtpInputTask(
    val viewModel: PasswordViewModel,
    val otp: String,
    val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.otpInput.emit(otp)
    }
}
