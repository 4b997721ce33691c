package unnamed

import unnamed.LiveDataFactory.createEmptySubject as emptySubject

import android.app.Application
import android.content.Context
import com.evneren.star4d.base.BaseWebViewModel
import com.evneren.star4d.server.response.Bank
import com.evneren.star4d.server.response.DepositSettings
import com.evneren.star4d.server.response.FilterMinMax
import com.evneren.star4d.server.response.MinMaxAmount
import com.evneren.star4d.server.response.PaymentGateway
import com.evneren.star4d.util.ValidateModel

class DepositViewModel2(
    application: Application,
    val repository: ApiRepository,
    val sessionManager: PreferenceStore,
    @JvmField val analytics: HistoryConfig
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "deposit"

    // Data
    val filterMinMax: ValueSubject<FilterMinMax> = emptySubject()
    val bankList: ValueSubject<ArrayList<Bank>> = emptySubject()
    val paymentGatewayList: ValueSubject<ArrayList<PaymentGateway>> = emptySubject()
    val minMaxAmount: ValueSubject<MinMaxAmount> = emptySubject()

    // Indexes de navegação
    val selectedBankIndex = ValueSubject(-1)
    val selectedPaymentGatewayIndex = ValueSubject(-1)

    // Lists
    val banks: ValueSubject<ArrayList<Bank>> = emptySubject()
    val paymentGateways: ValueSubject<ArrayList<PaymentGateway>> = emptySubject()

    // Item Selecionado
    val selectedBank: ValueSubject<Bank> = emptySubject()
    val selectedPaymentGateway: ValueSubject<PaymentGateway> = emptySubject()

    // Eventos
    val submitEvent: ValueSubject<Unit> = emptySubject()

    // Mode
    val isBankMode = ValueSubject(false)

    init {
        ValueSubject(false)
    }

    // UI States
    val depositSettings: ValueSubject<DepositSettings> = emptySubject()
    val tabInfo: ValueSubject<String> = emptySubject()
    val isDepositEnabled = ValueSubject(false)

    // Validation
    val amountErrorMessage: ValueSubject<String> = emptySubject()
    val amountValidateModel: ValueSubject<ValidateModel> = emptySubject()
    val bankNameError: ValueSubject<String> = emptySubject()
    val gatewayValidateModel: ValueSubject<ValidateModel> = emptySubject()
    val isAmountValid: ValueSubject<Boolean> = emptySubject()
    val isGatewayValid: ValueSubject<Boolean> = emptySubject()
    val isBankValid: ValueSubject<Boolean> = emptySubject()

    // Navigation Events
    val amountEvent = EventSubject<String>()
    val openBankEvent = EventSubject<Unit>()
    val openGatewayEvent = EventSubject<Unit>()
    val refreshBanksEvent get() = openFilePickerEvent
    val openWebViewEvent = EventSubject<BaseWebViewModel>()
    val tabInfoEvent = EventSubject<String>()

    // Lógica de Validação de Amount
    fun validateAmount(amount: String?) {
        // A null mode is treated as payment-gateway mode.
        val currentMode = isBankMode.value == true
        isDepositEnabled.onNext(
            if (currentMode) {
                // An index of -1 means nothing is selected, so deposit stays disabled until a bank
                // or gateway is chosen and the amount is non-empty; a null amount still counts as
                // non-empty here.
                amount != "" && selectedBankIndex.value!! > -1
            } else {
                amount != "" && selectedPaymentGatewayIndex.value!! > -1
            }
        )
    }

    // Atualiza Min/Max baseado no modo
    fun updateMinMax() {
        val currentMode = isBankMode.value == true
        if (currentMode) {
            // If the settings or the matching range are missing, the previous minMaxAmount is
            // kept.
            filterMinMax.value?.bankMinMax?.let { minMaxAmount.onNext(it) }
        } else {
            filterMinMax.value?.paymentGatewayMinMax?.let { minMaxAmount.onNext(it) }
        }
    }

    // API Call - Carregamento dos Bancos
    fun loadBanks() {
        loadingState.onNext(LoadingState.LOADING)

        val requestTag = generateRandomId()
        // The tag identifies this request so it can be matched or cancelled together with its
        // execute call.
        val singleCallback = repository.api(PaymentApi::class.java, requestTag).getDepositMasterData()

        execute(singleCallback, ResponseCallback(this, 3), ResultHandler(this, 2), false, requestTag)
    }

    // Atualiza info da tab baseado no modo
    fun updateTabInfo() {
        val currentMode = isBankMode.value == true
        val info = if (currentMode) {
            depositSettings.value?.bank?.tabInfo
        } else {
            depositSettings.value?.paymentGateway?.tabInfo
        } ?: ""
        tabInfo.onNext(info)
    }

    // What the deposit screen shows besides the lists: the amount typed, its hint and error, the
    // selected bank's QR code and extra info, and the receipt picked for a bank transfer.
    val activityContextSubject = ValueSubject<Context>()
    val amountText: ValueSubject<String> = emptySubject()
    val amountHint: ValueSubject<String> = emptySubject()
    val amountError: ValueSubject<ValidateModel> = emptySubject()
    val qrCode: ValueSubject<String> = emptySubject()
    val extraInfo: ValueSubject<String> = emptySubject()
    val receiptFile: ValueSubject<String> = emptySubject()
    val uploadedFileName: ValueSubject<String> = emptySubject()

    // One-off events of the screen
    @JvmField val successMessage = EventSubject<String>()
    val depositSuccessEvent get() = successMessage
    val copyToClipboardEvent = EventSubject<String>()
    val openSupportEvent = EventSubject<Unit>()
    val showInfoDialogEvent = EventSubject<String>()
    val openPaymentUrlEvent get() = openWebViewEvent
    val openFilePickerEvent = EventSubject<Unit>()

    /** Bank transfer (true) or payment gateway (false); the range, tab info and hint follow. */
    fun setBankMode(isBank: Boolean) {
        isBankMode.onNext(isBank)
        ActionConsumer2(this, 18).accept(Unit)
        updateTabInfo()
        minMaxAmount.value?.let { amountHint.onNext("${it.min?.let { min -> AmountFormatter.format(min) } ?: ""} - ${it.max?.let { max -> AmountFormatter.format(max) } ?: ""}") }
        validateAmount(amountText.value)
    }

    fun onAmountChanged(amount: String) {
        amountText.onNext(amount)
        amountError.onNext(ValidateModel(ValidationStatus.SUCCESS))
        validateAmount(amount)
    }

    /** A tap on a bank row: it becomes the receiver, and its QR code and info are shown. */
    fun selectBank(index: Int) {
        val bank = banks.value?.getOrNull(index) ?: return
        selectedBankIndex.onNext(index)
        selectedBank.onNext(bank)
        qrCode.onNext(bank.qrCode ?: "")
        extraInfo.onNext(bank.bankInfo ?: "")
        validateAmount(amountText.value)
    }

    /** The info icon: the screen shows its deposit sheet (ScreenActionHandler 12). */
    fun showInfo() = showInfoDialogEvent.onNext(tabInfo.value ?: "")

    /** The eye icon: the selected bank's QR code is shown, or hidden again. */
    fun toggleQrCode() {
        qrCode.onNext(if (qrCode.value.isNullOrEmpty()) selectedBank.value?.qrCode ?: "" else "")
    }

    fun onReceiptPicked(fileName: String, content: String) {
        uploadedFileName.onNext(fileName)
        receiptFile.onNext(content)
    }

    fun removeReceipt() {
        uploadedFileName.onNext("")
        receiptFile.onNext("")
    }

    /** An emptied amount: no bank or payment gateway stays picked. */
    fun resetSelection() {
        selectedBankIndex.onNext(-1)
        selectedPaymentGatewayIndex.onNext(-1)
        validateAmount("")
    }

    val hasBankMethod = ValueSubject(false)
    val hasGatewayMethod = ValueSubject(false)
    val isNoMethod = ValueSubject(false)
    fun reload() = setBankMode(false)
    val selectedIndex get() = selectedPaymentGatewayIndex
    val selectedGateway get() = selectedPaymentGateway
    fun onGatewayChanged(index: String) = validateAmount(amountText.value)
    /** The submit button (ViewUpdater 18): the deposit is sent. */
    fun refresh() = MultiActionCallback(this, 15).accept(Unit)
    val currentText get() = amountText
    val textEvent get() = amountEvent
    fun <T : Any> observe(source: io.reactivex.rxjava3.core.Observable<T>, consumer: io.reactivex.rxjava3.functions.Consumer<in T>) = subscribe(source, consumer)
    val amount get() = amountText
    val isFromLocal get() = isBankMode
    val receiptImg get() = receiptFile
    val paymentGateway get() = selectedPaymentGateway
    val eventTracker get() = analytics
    val referenceBuilder = SignatureHelper()
}
