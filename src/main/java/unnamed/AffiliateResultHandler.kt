/*
 * Turns an affiliate server answer into view-model events, casting target according to kind. Only
 * kind 1 is handled; any other kind does nothing.
 */
package unnamed

import com.evneren.star4d.server.response.RootResponse

/**
 * An answer of the affiliate server for the view model that target is. Kind 1: a member's group
 * was changed; the server's message is shown.
 */
class AffiliateResultHandler(private val target: Any, private val kind: Int) : (RootResponse) -> Unit {
    override fun invoke(result: RootResponse) {
        when (kind) {
            1 -> {
                val viewModel = target as AffiliateViewModel
                viewModel.loadingState.emit(LoadingState.SUCCESS)
                // An answer without a message still fires groupChanged, carrying an empty string.
                viewModel.groupChanged.emit(result.message ?: "")
                result.message?.let { viewModel.infoMessage.emit(it) }
            }
        }
    }
}
