/*
 * Drives the withdrawal screen through input and output subjects: a profileAPI event fetches the
 * withdrawal master data and fans it out to the cover, the bank list, the list's visibility and
 * the info text. A withdrawAPI event checks the typed amount and the chosen bank before it posts
 * the withdrawal. Both requests follow the same shape: they set a loading state and pass one fresh
 * random tag to both the API lookup and request. They then report success or hand any failure to
 * handleError.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.server.body.SubmitWithdrawalParams
import com.evneren.star4d.server.response.Bank
import com.evneren.star4d.server.response.UserBank
import com.evneren.star4d.server.response.WithdrawalMasterDataCover

/**
 * Withdrawal screen: the balance, the user's banks and the withdrawal info come with the
 * withdrawal master data; a withdrawal of the typed amount to the chosen bank is submitted to the
 * same path, after which the success screen opens.
 */
class WithdrawViewModel(
    application: Application,
    val repository: ApiRepository,
    val eventManager: ResultDispatcher
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "withdraw"

    // Inputs
    val profileAPI = EventSubject<Unit>()
    val openType = ValueSubject(OpenType.WALLET)
    val transferAmount = ValueSubject<CharSequence>("")
    val withdrawAPI = EventSubject<Unit>()
    val balanceVisibilityClick = EventSubject<Unit>()
    val selectedBank = ValueSubject<Bank>()

    // Outputs
    val setProfileDataEvent = ValueSubject<WithdrawalMasterDataCover>()
    val bankList = ValueSubject<ArrayList<Bank>>()
    val isWsBalanceEnabled = ValueSubject(true)
    val bankListVisibilityEvent = ValueSubject<Boolean>()
    val extraInfoEvent = ValueSubject<String>()
    val showMessageEvent = EventSubject<String>()
    val openAddBankEvent = EventSubject<Unit>()
    val openSuccessTransferEvent = EventSubject<Unit>()

    init {
        subscribe(profileAPI) { loadWithdrawalData() }
        subscribe(withdrawAPI) { submitWithdrawal() }
        // Flips the flag; a null value counts as not true, so it becomes true.
        subscribe(balanceVisibilityClick) { isWsBalanceEnabled.emit(isWsBalanceEnabled.value != true) }
    }

    fun loadWithdrawalData() {
        loadingState.emit(LoadingState.LOADING)
        val requestTag = generateRandomId()
        request(
            repository.api(PaymentApi::class.java, requestTag).getWithdrawalMasterData(),
            { response ->
                loadingState.emit(LoadingState.SUCCESS)
                // A response without data still clears the loading state but emits none of the
                // outputs.
                response.data?.let { cover ->
                    setProfileDataEvent.emit(cover)
                    val banks = ArrayList(cover.banks.map(::toBank))
                    bankList.emit(banks)
                    // The list is visible only when at least one bank came back; an empty list
                    // hides it.
                    bankListVisibilityEvent.emit(banks.isNotEmpty())
                    // A missing settings block or info falls back to an empty string, so the info
                    // view always receives a value.
                    extraInfoEvent.emit(cover.withdrawalSettings?.info ?: "")
                }
            },
            { handleError(it, true) },
            false,
            requestTag
        )
    }

    fun submitWithdrawal() {
        val amount = transferAmount.value?.toString().orEmpty()
        val bank = selectedBank.value
        // The amount is checked first, so when both inputs are bad only the amount error shows.
        // Text that is not a number parses to null and counts as 0.0, so "", "abc", "0" and "-5"
        // are refused while "12.5" passes.
        when {
            (amount.toDoubleOrNull() ?: 0.0) <= 0.0 -> errorMessageId.emit(R.string.invalid_amount)
            bank?.id == null -> errorMessageId.emit(R.string.bank_name_is_required)
            else -> {
                loadingState.emit(LoadingState.DISPLAY_LOADING)
                val requestTag = generateRandomId()
                // The amount goes out as the typed text, not as the parsed number.
                request(
                    repository.api(PaymentApi::class.java, requestTag).submitWithdrawal(SubmitWithdrawalParams(amount, bank.id)),
                    { response ->
                        loadingState.emit(LoadingState.SUCCESS)
                        response.message?.let { showMessageEvent.emit(it) }
                        // The success screen opens whether or not the server sent a message.
                        openSuccessTransferEvent.emit(Unit)
                    },
                    { handleError(it, true) },
                    true,
                    requestTag
                )
            }
        }
    }

    /** The user's bank as a row of the bank list. */
    private fun toBank(bank: UserBank): Bank = Bank(
        bankAccNo = bank.bankAccNo,
        bankHolderName = bank.bankHolderName,
        createdAt = bank.createdAt,
        currency = bank.currency,
        id = bank.id?.toLong()?.toString(),
        maxAmount = null,
        memberRanks = null,
        minAmount = null,
        name = bank.bankName,
        qrCode = bank.cryptoQrImage,
        status = bank.status,
        type = null,
        updatedAt = bank.updatedAt,
        uptime = null,
        path = null,
        bankInfo = bank.bankAccNo
    )
    val masterDataLiveData get() = setProfileDataEvent
    val bankLimitEvent = EventSubject<WithdrawalMasterDataCover>()
}
