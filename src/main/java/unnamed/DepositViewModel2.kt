package unnamed

import unnamed.PreferenceStore as SessionManager

import android.app.Application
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
    val sessionManager: SessionManager,
    val analytics: HistoryConfig
) : BaseViewModel(application) {

    override val screenName: String = "deposit"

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
    val errorMessage: ValueSubject<String> = emptySubject()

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
    val refreshBanksEvent = EventSubject<Unit>()
    val openWebViewEvent = EventSubject<BaseWebViewModel>()
    val clearInputEvent = EventSubject<Unit>()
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
        loadingStatus.onNext(LoadingStatus.LOADING)

        val requestTag = requestTag()
        // The tag identifies this request so it can be matched or cancelled together with its
        // execute call.
        val singleCallback = repository.api(PaymentApi::class.java, requestTag).getDepositMasterData()

        execute(
            singleCallback,
            { result ->
                result.depositMasterData?.bankName?.let { newList ->
                    bankList.onNext(newList)
                    banks.onNext(newList)
                }

                result.depositMasterData?.paymentGatewayList?.let {
                    paymentGatewayList.onNext(it)
                    paymentGateways.onNext(it)
                }

                result.depositMasterData?.filterMinMax?.let {
                    filterMinMax.onNext(it)
                }

                // Runs after filterMinMax is published so the range reflects the freshly loaded
                // data for the current mode.
                updateMinMax()
            },
            { failedCallback(it) },
            false,
            requestTag
        )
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
}
