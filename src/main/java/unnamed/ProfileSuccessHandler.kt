/*
 * kind is never read, so every instance behaves the same. target must be an EmailViewModel.
 * Loading ends before the message is sent, and a null response or null message sends "".
 */
package unnamed

import com.evneren.star4d.server.response.RootResponse

/**
 * Kind 3: the profile update of the form that target is succeeded; the loading ends and the
 * server's message goes to the screen.
 */
class ProfileSuccessHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val viewModel = target as EmailViewModel
        viewModel.loadingState.emit(LoadingState.SUCCESS)
        viewModel.userEvent.emit((response as RootResponse?)?.message ?: "")
    }
}
