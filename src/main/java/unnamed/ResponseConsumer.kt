/*
 * Dispatches a request answer by kind to the matching view model. Each branch casts target and
 * value to the types its kind expects, marks loading as done where it applies, and passes the
 * payload on. Kinds that are not listed do nothing.
 */
package unnamed

import com.evneren.star4d.server.response.ErrorInfo
import com.evneren.star4d.server.response.JsonCmsData
import com.evneren.star4d.server.response.JsonGetVersion
import com.evneren.star4d.server.response.JsonReBet
import com.evneren.star4d.server.response.RootResponse

/**
 * Answer callbacks of the requests that ActionDispatcher starts; kind picks the screen whose
 * answer this is, and target must be that screen's view model.
 */
class ResponseConsumer(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The CMS content: stored for the other screens, its scrolling message shown on home.
            3 -> {
                // A target or value of the wrong type throws before any state changes.
                val viewModel = target as HomeViewModel
                val response = value as JsonCmsData
                viewModel.loadingState.emit(LoadingState.SUCCESS)
                // Without data, loading still ends, but nothing is stored and the message stays as
                // it was.
                response.data?.let {
                    viewModel.sessionManager.setCmsData(it)
                    // A null scrolling message clears the message with an empty string.
                    viewModel.scrollingMessage.emit(it.scrollingMessage ?: "")
                }
            }
            // A failed request: the screen shows what went wrong.
            4 -> {
                val viewModel = target as BaseViewModel
                viewModel.handleError(value as ErrorInfo, true)
            }
            // The server has the new messaging token.
            5 -> {
                val viewModel = target as BaseViewModel
                // The cast only checks the answer's type; nothing in the answer is read.
                value as RootResponse
                viewModel.loadingState.emit(LoadingState.SUCCESS)
            }
            // A bank account was removed: the profile is loaded again.
            6 -> ActionHandler(target, 6).invoke(value)
            // The app's versions: the update dialog's view model shows the newest.
            9 -> {
                val viewModel = target as BetDialogViewModel
                val response = value as JsonGetVersion
                viewModel.loadingState.emit(LoadingState.SUCCESS)
                // No data means no version reaches the dialog's input.
                response.data?.let { viewModel.input.versionEvent(it) }
            }
            // The re-buy answer: its cover goes to the order screen, which opens the bet again.
            8 -> {
                val viewModel = target as RebuyViewModel
                val response = value as JsonReBet
                viewModel.loadingState.emit(LoadingState.SUCCESS)
                // Without data the order screen gets no cover.
                response.data?.let { viewModel.reBetCoverEvent.emit(it) }
            }
        }
    }
}
