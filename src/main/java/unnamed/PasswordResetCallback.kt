/*
 * Ends a successful reset on the view model: loading ends, a message is shown and the screen is
 * told to close, in that order.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.server.response.RootResponse

/**
 * The reset-password request went through: the new password is on its way by SMS.
 */
class PasswordResetCallback(private val viewModel: ResetPasswordViewModel) : (RootResponse) -> Unit {
    override fun invoke(result: RootResponse) {
        viewModel.loadingState.emit(LoadingState.SUCCESS)
        // The server's message wins; without one, the app's own new-password text is used.
        viewModel.infoMessage.emit(result.message ?: viewModel.getApplication<Application>().getString(R.string.new_password_sent))
        viewModel.finishWithSuccess.emit(Unit)
    }
}
