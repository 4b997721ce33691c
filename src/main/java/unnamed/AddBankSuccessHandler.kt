/*
 * target must be a ChangeHandler; any other type fails at the cast before anything is emitted.
 */
package unnamed

import com.evneren.star4d.server.response.RootResponse

/**
 * Kind 0: the add-bank request of the form that target is succeeded; the loading ends, the
 * server's message is shown and the bank list screens are told a bank was added.
 */
class AddBankSuccessHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val viewModel = target as ChangeHandler
        viewModel.loadingState.emit(LoadingState.SUCCESS)
        (response as RootResponse?)?.message?.let { viewModel.infoMessage.emit(it) }
        viewModel.config.post("ADD_BANK", null)
    }
}
