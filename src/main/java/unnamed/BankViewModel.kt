package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.server.body.AddBankParams
import com.evneren.star4d.server.response.BankOption

/**
 * Add-bank screen: the banks to choose from come with the withdrawal master data; the new account
 * is sent to add-bank with a signature over the bank id followed by the account number. Screens
 * that list the banks hear "ADD_BANK" and load again.
 */
class BankViewModel(
    application: Application,
    val repository: ApiRepository,
    val signatureHelper: SignatureHelper,
    val eventManager: ResultDispatcher
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "add_bank"

    val bankOptions = ValueSubject<ArrayList<BankOption>>()
    val bankHolder = ValueSubject<String>()
    val closeEvent = EventSubject<Unit>()

    fun loadBankOptions() {
        loadingState.emit(LoadingState.LOADING)
        val requestTag = generateRandomId()
        request(
            repository.api(PaymentApi::class.java, requestTag).getWithdrawalMasterData(),
            { response ->
                loadingState.emit(LoadingState.SUCCESS)
                bankOptions.emit(ArrayList(response.data?.bankOptions?.filterNotNull() ?: emptyList()))
                response.data?.bankHolder?.let { bankHolder.emit(it) }
            },
            { handleError(it, true) },
            false,
            requestTag
        )
    }

    fun addBank(optionIndex: Int, accountNo: String, holderName: String) {
        val bank = bankOptions.value?.getOrNull(optionIndex)
        when {
            bank?.id == null -> errorMessageId.emit(R.string.bank_name_is_required)
            accountNo.isEmpty() -> errorMessageId.emit(R.string.bank_account_no_is_required)
            holderName.isEmpty() -> errorMessageId.emit(R.string.bank_holder_name_is_required)
            else -> {
                val params = AddBankParams(bank.id, holderName, accountNo, signatureHelper.sign(bank.id + accountNo))
                loadingState.emit(LoadingState.DISPLAY_LOADING)
                val requestTag = generateRandomId()
                request(
                    repository.api(PaymentApi::class.java, requestTag).addBank(params),
                    ResultHandler(this, 7),
                    { handleError(it, true) },
                    true,
                    requestTag
                )
            }
        }
    }

    val bankNameError = ValueSubject<com.evneren.star4d.util.ValidateModel>()
    val successEvent get() = closeEvent
}
