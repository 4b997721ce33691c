/*
 * On a successful response, ends the loading state and then sends the message on the card event. A
 * null message becomes an empty string.
 */
package unnamed

import com.evneren.star4d.server.response.RootResponse

/**
 * The wallet transfer went through (kind 5, the only one): the server's message goes to the
 * result card.
 */
class TransferCallback(val target: TransferViewModel, val kind: Int) : (RootResponse) -> Unit {
    override fun invoke(response: RootResponse) {
        target.loadingState.emit(LoadingState.SUCCESS)
        target.setToViewCardStringEvent.emit(response.message ?: "")
    }
}
