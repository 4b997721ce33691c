package unnamed

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.evneren.star4d.common.data.AppsFlyerData
import com.evneren.star4d.common.model.Num
import com.evneren.star4d.server.body.CustomPlaceBetParam
import com.evneren.star4d.server.body.PlaceBetParam
import com.evneren.star4d.server.response.BetCover
import com.evneren.star4d.server.response.Pool
import com.evneren.star4d.server.response.RoundData
import io.reactivex.rxjava3.core.Observable

/**
 * The bet-one order before it is placed: its numbers, its pools and its draw date. A number can be
 * removed (the last one removed ends the screen); confirm places the order.
 */
class BetOneConfirmationViewModel(
    application: Application,
    val repository: BetOneRepository,
    val preferenceStore: PreferenceStore,
    val historyConfig: HistoryConfig,
    val resultDispatcher: ResultDispatcher
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "bet_one_confirmation"

    /** The screen that shows this view model. */
    val screenActionHandlerSubject = LiveDataFactory.createDataSubject<LifecycleOwner>()

    val placeBetParam = LiveDataFactory.createDataSubject<CustomPlaceBetParam>()
    val dateText = LiveDataFactory.createDataSubject<String>()
    val numberList = LiveDataFactory.createDataSubject<ArrayList<RoundData>>()
    val poolList = LiveDataFactory.createDataSubject<ArrayList<Pool?>>()
    val selectedNumberIndex = EventSubject<Int>()
    val numberRemoved = EventSubject<Int>()
    val numberChanged = EventSubject<Int>()
    val placeBetSuccess = EventSubject<Unit>()
    /** The placed order, whose receipt the screen opens. */
    val placeBetResult = EventSubject<BetCover>()
    val previousPage = EventSubject<Unit>()

    /** Runs block on each value of signal, for as long as the screen's subscriptions live. */
    fun <T : Any> subscribeSignal(signal: Observable<T>, block: (T) -> Unit) = subscribe(signal) { block(it) }

    fun setPlaceBetParam(param: CustomPlaceBetParam) {
        placeBetParam.emit(param)
    }

    fun onInitView() {
        val param = placeBetParam.current() ?: return
        dateText.emit(param.betDate ?: "")
        numberList.emit(ArrayList(param.betData?.filterNotNull() ?: listOf()))
        poolList.emit(param.poolSide ?: arrayListOf())
    }

    fun onIndexSelected(index: Int) {
        selectedNumberIndex.emit(index)
    }

    /** Shows the A amounts of the number at index. */
    fun onIndexAdded(index: Int) {
        val a = numberList.current()?.getOrNull(index)?.betType?.a ?: return
        infoMessage.emit(
            listOf("A1" to a.a1, "A2" to a.a2, "A3" to a.a3, "A4" to a.a4, "A5" to a.a5, "A6" to a.a6, "ABC" to a.abc)
                .filter { !it.second.isNullOrEmpty() }
                .joinToString("\n") { "${it.first}: ${it.second!!.toAmountFormat()}" }
        )
    }

    /** Drops the number at index from the order; the order's total follows. */
    fun onIndexRemoved(index: Int) {
        val param = placeBetParam.current() ?: return
        val rounds = numberList.current() ?: return
        if (index !in rounds.indices) return
        rounds.removeAt(index)
        param.betData = ArrayList(rounds)
        val pools = param.poolSide?.count { it?.isSelected == true } ?: 0
        param.betTotalAmount = rounds.sumOf { it.subTotal?.toDouble() ?: 0.0 } * pools
        numberRemoved.emit(index)
        if (rounds.isEmpty()) {
            previousPage.emit(Unit)
        }
    }

    fun onIndexCleared(index: Int) {
        selectedNumberIndex.emit(-1)
        numberChanged.emit(index)
    }

    /**
     * Places the order: the numbers go as JSON under bet_data and the chosen pools' game codes as
     * JSON under pool_side. A placed order is told to AppsFlyer and to the other screens.
     */
    fun onConfirmClicked() {
        val custom = placeBetParam.current() ?: return
        val param = PlaceBetParam()
        param.setBetData(JsonCodec.getInstance().toJson(custom.betData?.filterNotNull() ?: listOf<RoundData>()))
        param.setBetDate(custom.betDate)
        param.setBetDateFormat(custom.betDateFormat)
        param.setBetTotalAmount(custom.betTotalAmount)
        param.setPoolSide(
            JsonCodec.getInstance().toJson(custom.poolSide?.filter { it?.isSelected == true }?.mapNotNull { it?.gameCode } ?: listOf<String>())
        )
        param.setProviderId(custom.providerId)
        loadingState.emit(LoadingState.DISPLAY_LOADING)
        val tag = generateRandomId()
        request(
            repository.placeBet(param, tag),
            { response ->
                loadingState.emit(LoadingState.SUCCESS)
                historyConfig.logEvent(
                    AppsFlyerData(
                        "bet1",
                        hashMapOf(
                            "star4d_currency" to preferenceStore.getCurrency()?.currency.toString(),
                            "star4d_username" to preferenceStore.getUserInfo()?.username.toString(),
                            "star4d_bet_data" to param.getBetData().toString(),
                            "star4d_bet_total_amount" to param.getBetTotalAmount().toString(),
                            "star4d_pool_side" to param.getPoolSide().toString(),
                            "star4d_provider_id" to param.getProviderId().toString(),
                        )
                    )
                )
                if (response.data != null) {
                    resultDispatcher.post("BET_ONE_PLACE_BET", null)
                    response.data?.let { placeBetResult.emit(it) }
                    placeBetSuccess.emit(Unit)
                }
            },
            { handleError(it, true) },
            true,
            tag
        )
    }
}
