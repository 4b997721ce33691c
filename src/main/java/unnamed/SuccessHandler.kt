/*
 * Dispatches on kind to one of two screen handlers, each casting target and value to the types it
 * expects; any other kind does nothing. Both handlers end the loading state before reading the
 * answer.
 */
package unnamed

import com.evneren.star4d.server.response.JsonCancelBet
import com.evneren.star4d.server.response.JsonGetProfile

/**
 * Success callbacks of the screens' requests; kind picks the screen whose answer this is.
 */
class SuccessHandler(private val target: Any?, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // The order screen's cancel-bet answer: a void order is shown as such (no longer
            // cancellable), the other screens hear CANCEL_BET, and the server's message shows.
            2 -> {
                val viewModel = target as RebuyViewModel
                val response = value as JsonCancelBet
                viewModel.loadingState.emit(LoadingState.SUCCESS)
                // A null voidStatus counts as false, and then only the message shows.
                if (response.data?.voidStatus == true) {
                    // The stored order is copied with status "void" rather than changed in place,
                    // then re-emitted. Nothing is emitted when no order is held.
                    viewModel.historyData.current()?.let { viewModel.historyData.emit(it.copy(status = "void")) }
                    viewModel.updateOrderDetail()
                    viewModel.resultDispatcher.post("CANCEL_BET", null)
                }
                response.message?.let { viewModel.infoMessage.emit(it) }
            }
            // The profile answer: its cover and user feed the profile screen's views.
            4 -> {
                val viewModel = target as ProfileViewModel
                val response = value as JsonGetProfile
                viewModel.loadingState.emit(LoadingState.SUCCESS)
                response.data?.let { cover ->
                    viewModel.profileCover.emit(cover)
                    cover.user?.let { ScreenActionHandler(viewModel, 14).accept(it) }
                    // Null banks are dropped and a missing list gives an empty one, so [a, null,
                    // b] becomes [a, b].
                    viewModel.bankInfo.emit(ArrayList(cover.userBanks?.filterNotNull() ?: emptyList()))
                }
            }
        }
    }
}
