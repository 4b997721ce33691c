package unnamed


import android.app.Application
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.server.response.HistoryData
import com.evneren.star4d.server.response.ReBetCover
import java.util.ArrayList

class RebuyViewModel(
    application: Application,
    val repository: BetOneRepository,
    val preferenceStore: PreferenceStore,
    val configStore: ConfigRepository,
    val resultDispatcher: ResultDispatcher
) : BaseViewModel(application) {
    public override fun getRequestTag(): String {
        return screenTag
    }

    val screenTag: String = "order_detail"
    val historyData: ValueSubject<HistoryData> = LiveDataFactory.create()
    val isOrderActive: ValueSubject<Boolean> = LiveDataFactory.create()
    val hasJackpotBetData: ValueSubject<Boolean> = LiveDataFactory.create()
    val roundProviders: ValueSubject<ArrayList<String>> = LiveDataFactory.create()
    val jackpotBetText: ValueSubject<String> = LiveDataFactory.create()
    val jackpotBetHtml: ValueSubject<String> = LiveDataFactory.create()
    val currencyCode: ValueSubject<String> = LiveDataFactory.create()
    val closeEvent: EventSubject<Unit> = EventSubject()
    val reBetEvent: EventSubject<Unit> = EventSubject()
    val reBetCoverEvent: EventSubject<ReBetCover> = EventSubject()
    val betLoadedEvent: EventSubject<Unit> = EventSubject()
    val copyEvent: EventSubject<String> = EventSubject()
    val shareEvent: EventSubject<String> = EventSubject()

    init {
        // Instance is created but not kept
        EventSubject<Any>()
    }

    val providerText: ValueSubject<String> = LiveDataFactory.create()
    val drawText: ValueSubject<String> = LiveDataFactory.create()
    val messageEvent: EventSubject<String> = EventSubject()

    fun updateOrderDetail() {
        val cover = preferenceStore.getCurrency()
        cover?.currency?.let { currencyCode.emit(it) }
        val value = historyData.current()
        // A null history or provider list is shown as an empty list.
        val roundProviderList = value?.roundProviderList ?: ArrayList()
        roundProviders.emit(roundProviderList)
        isOrderActive.emit(historyData.current()?.status == "active")
        val jackpotBetPattern = historyData.current()?.jackpotBetData
        if (jackpotBetPattern != null) {
            // Turns literal "\n" sequences into real newlines, changes "\/" to a backslash and
            // removes double quotes, so "a\nb" becomes "a" and "b" on two lines.
            val pattern1 = jackpotBetPattern.replace("\\n", "\n")
                .replace("\\/", "\\")
                .replace("\"", "")
            // The HTML form uses <br/> for line breaks and is otherwise the same text.
            val pattern = pattern1.replace("\n", "<br/>")
            jackpotBetText.emit(pattern1)
            jackpotBetHtml.emit(pattern)
        }
        val customRoundData = historyData.current()?.customRoundData
        // The flag depends on jackpotBetText; when jackpotBetData is null that subject keeps
        // whatever value it held before, so the flag can reflect a previous order.
        val customRoundDataPattern = jackpotBetText.current()
        hasJackpotBetData.emit(!customRoundDataPattern.isNullOrEmpty())
        loadingState.emit(LoadingState.SUCCESS)
    }

    // The order screen's names for this model's state, the printer the receipt goes to and the
    // moments the screen reacts to.
    val printerHelper = PrinterHelper()
    val printer get() = printerHelper
    val eventBus get() = resultDispatcher
    val inputDisposeBag get() = compositeDisposable
    val orderData get() = historyData
    val currency get() = currencyCode
    val betScriptData get() = jackpotBetText
    /** The bet placed again: the bet-one screen opens with it. */
    val startTime get() = reBetCoverEvent
    /** A bet-two order placed again: the bet-two screen opens with its bet text. */
    val status get() = customRoundEvent
    /** A bet-two order was handed in (its history is built from it). */
    val confirmEvent = EventSubject<Unit>()
    /** The share request; the receipt text then goes out on amountReceive. */
    val refreshTrigger = EventSubject<Unit>()
    val amountReceive = EventSubject<String>()
    /** A print was asked for: the screen checks the Bluetooth permission first. */
    val idData = EventSubject<Unit>()
    /** The paired printers to pick from. */
    val printerSelectionEvent = EventSubject<SpinnerModel>()
    val toastMessage get() = printerSelectionEvent
    val receiptText: ValueSubject<String> = LiveDataFactory.create()
    val totalAmount: ValueSubject<String> = LiveDataFactory.create()
    val pointReceive: ValueSubject<String> = LiveDataFactory.create()
    val date: ValueSubject<String> = LiveDataFactory.create()
    val winNumber: ValueSubject<String> = LiveDataFactory.create()
    /** The order's remark and note; empty hides them. */
    val isSuccessNumberSubject: ValueSubject<String> = LiveDataFactory.create()
    val isSuccessCoverNumberSubject: ValueSubject<String> = LiveDataFactory.create()
    /** Whether the order can be shared (it has a receipt). */
    val poolList: ValueSubject<Boolean> = LiveDataFactory.create()

    init {
        subscribe(historyData) { showOrder(it) }
        subscribe(reBetEvent, ActionDispatcher(this, 21))
        subscribe(refreshTrigger) { receiptText.current()?.let { amountReceive.emit(it) } }
    }

    fun loadOrderDetail() = updateOrderDetail()

    private fun showOrder(order: HistoryData) {
        val code = order.currency ?: currencyCode.current() ?: ""
        val amount = order.betAmount ?: order.amount
        totalAmount.emit(amount?.let { AmountFormatter.format(code, 0, it) } ?: "")
        pointReceive.emit(order.turnoverAmount?.let { AmountFormatter.format(code, 0, it) } ?: "")
        date.emit(order.createdAt ?: "")
        winNumber.emit(order.hitNumber ?: "")
        isSuccessNumberSubject.emit(order.adminRemark ?: "")
        isSuccessCoverNumberSubject.emit(order.customRoundData ?: "")
        val receipt = listOfNotNull(
            order.orderId ?: order.id,
            order.createdAt,
            order.roundProviderList?.joinToString(", "),
            order.jackpotBetData?.replace("\\n", "\n")?.replace("\"", ""),
            totalAmount.current()
        ).filter { it.isNotEmpty() }.joinToString("\n")
        receiptText.emit(receipt)
        poolList.emit(receipt.isNotEmpty())
    }

    val customRoundEvent = EventSubject<String>()
}
