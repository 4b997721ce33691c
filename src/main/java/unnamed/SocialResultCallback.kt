/*
 * Turns a registration answer into either a stored user plus a home event, or a message event. The
 * loading state ends first on both paths.
 */
package unnamed

import com.evneren.star4d.server.response.JsonRegister

/**
 * The answer to registering with a Google or Facebook account: the new player is signed in and
 * goes home; without a token the server's message is shown.
 */
class SocialResultCallback(@JvmField val target: Any, @JvmField val kind: Int) : (JsonRegister) -> Unit {
    override fun invoke(result: JsonRegister) {
        val viewModel = target as PasswordViewModel
        viewModel.loadState.emit(LoadingState.SUCCESS)
        val user = result.data
        // A null data block, a null token and an empty token all fall to the message branch, where
        // an empty message is dropped.
        if (!user?.accessToken.isNullOrEmpty()) {
            viewModel.currencyManager.setUserInfo(user)
            viewModel.homeEvent.emit(Unit)
        } else {
            result.message?.takeIf { it.isNotEmpty() }?.let { viewModel.messageEvent.emit(it) }
        }
    }
}
