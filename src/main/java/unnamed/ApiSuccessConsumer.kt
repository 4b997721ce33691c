package unnamed

import com.evneren.star4d.server.response.JsonWalletBalance
import com.evneren.star4d.server.response.RootResponse

/**
 * Success callbacks of the merged screens' requests. Kind 0: a new affiliate member was added;
 * kind 6: the wallet with its balance and last transactions.
 */
class ApiSuccessConsumer(val target: BaseViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as SignupViewModel
                val result = value as RootResponse
                viewModel.loadingState.emit(LoadingState.SUCCESS)
                viewModel.successMessage.emit(result.message ?: "")
                viewModel.memberAdded.emit(Unit)
            }
            else -> {
                val viewModel = target as ApiHandler
                val data = (value as JsonWalletBalance).data
                viewModel.loadingState.emit(LoadingState.SUCCESS)
                viewModel.preferenceStore.getUserInfo()?.let { user ->
                    user.balance = data?.balance
                    viewModel.preferenceStore.setUserInfo(user)
                }
                viewModel.walletBalance.emit(data?.balance?.let { AmountFormatter.format(it) } ?: AmountFormatter.format(0.0))
                val transactions = ArrayList(data?.lastTransactions?.filterNotNull() ?: emptyList())
                viewModel.lastTransactions.emit(transactions)
                viewModel.emptyHistoryVisible.emit(transactions.isEmpty())
            }
        }
    }
}
