/*
 * Handles the register answer for a PasswordViewModel. Loading ends first. A non-empty access
 * token stores the user and emits homeEvent; otherwise any server message is shown and verifyOtp
 * is called.
 */
package unnamed

import com.evneren.star4d.server.response.JsonRegister

/**
 * The answer to the register request: with an access token the new player is signed in and goes
 * home; without one the registration waits for verification, which is asked for next.
 */
class RegisterResultCallback(@JvmField val target: Any, @JvmField val kind: Int) : (JsonRegister) -> Unit {
    override fun invoke(result: JsonRegister) {
        val viewModel = target as PasswordViewModel
        viewModel.loadState.emit(LoadingState.SUCCESS)
        val user = result.data
        // A null data block and an empty token both take the verification branch.
        if (!user?.accessToken.isNullOrEmpty()) {
            viewModel.currencyManager.setUserInfo(user)
            viewModel.homeEvent.emit(Unit)
        } else {
            result.message?.takeIf { it.isNotEmpty() }?.let { viewModel.messageEvent.emit(it) }
            viewModel.verifyOtp()
        }
    }
}
