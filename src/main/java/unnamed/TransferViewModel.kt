package unnamed

import com.evneren.star4d.util.ValidateModel
import android.app.Application
import android.content.Context
import com.evneren.star4d.R
import com.evneren.star4d.server.body.TransferUserWalletParams
import com.evneren.star4d.server.response.Currency

/**
 * Transfer screen: sends credit to another member by mobile number (transfer-user-wallet); on
 * success the screen shows the server's message on the success card.
 */
class TransferViewModel(
    application: Application,
    val repository: ApiRepository,
    val preferenceStore: PreferenceStore
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "transfer"

    val activityContext = ValueSubject<Context>()
    val transferRequest = TransferUserWalletParams()

    /** The currency the amount is in, shown in front of the amount field. */
    val step = ValueSubject<Currency>()
    val setSelectedStep = EventSubject<Currency>()

    val transferMobileNo = ValueSubject<CharSequence>("")
    val transferAmount = ValueSubject<CharSequence>("")
    val transferAPI = EventSubject<Unit>()

    val setProfileMobile = ValueSubject<String>()
    val setToViewCardStringEvent = EventSubject<String>()
    val setToHomeEvent = EventSubject<Unit>()
    val openLoadingDialogEvent = EventSubject<Unit>()

    init {
        preferenceStore.getCurrency()?.let { step.emit(it) }
        subscribe(transferAPI) { transfer() }
    }

    fun transfer() {
        val mobile = transferMobileNo.value?.toString().orEmpty()
        val amount = transferAmount.value?.toString().orEmpty().ifEmpty { transferRequest.amount.orEmpty() }
        if (mobile.isEmpty()) {
            errorMessageId.emit(R.string.mobile_is_required)
            return
        }
        if ((amount.toDoubleOrNull() ?: 0.0) <= 0.0) {
            errorMessageId.emit(R.string.invalid_amount)
            return
        }
        transferRequest.targetMobile = mobile
        transferRequest.amount = amount
        openLoadingDialogEvent.emit(Unit)
        loadingState.emit(LoadingState.DISPLAY_LOADING)
        val requestTag = generateRandomId()
        request(
            repository.api(PaymentApi::class.java, requestTag).transferUserWallet(transferRequest),
            { response ->
                loadingState.emit(LoadingState.SUCCESS)
                setToViewCardStringEvent.emit(response.message ?: "")
            },
            { handleError(it, true) },
            true,
            requestTag
        )
    }
    val targetId = ValueSubject<String>()
    val amount get() = transferAmount
    val mobileNumber get() = transferMobileNo
    val selectedCurrency get() = step
    val recipientValidation = ValueSubject<ValidateModel>()
    val amountValidation = ValueSubject<ValidateModel>()
}
