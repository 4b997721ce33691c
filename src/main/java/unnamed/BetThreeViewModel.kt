package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.server.body.CheckOrderParam
import com.evneren.star4d.server.body.PlaceBetTwoParam
import com.evneren.star4d.server.response.BetTwoData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/**
 * The bet-three screen: the bet is typed as free text, one line a row, and sent as the custom
 * round data of a bet-two order; check order prices it first. The ABS switch asks for the 3 pm
 * draw, offered only when the pools have one.
 */
class BetThreeViewModel(
    application: Application,
    val repository: BetOneRepository,
    val apiRepository: ApiRepository,
    val preferenceStore: PreferenceStore,
    val resultDispatcher: ResultDispatcher
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "bet_three"

    /** The screen hands over the bag its subscriptions live in. */
    val disposeBag: ValueSubject<DisposeBag> get() = compositeDisposable

    /** The text field takes input; not while a bet is on its way. */
    val inputState = ValueSubject(true)

    /** Text for the field ("" empties it). */
    val inputEvent = EventSubject<String>()

    /** ABS 3 pm chosen. */
    val switchState = ValueSubject(false)

    /** The keypad shown. */
    val keyboardState = ValueSubject(false)

    /** Buy and check order can be tapped. */
    val buttonState = ValueSubject(true)

    /** The checked order's amount, as shown. */
    val bindingEvent = EventSubject<String>()
    val formattedAmount: EventSubject<String> get() = bindingEvent

    /** Where the screen goes: SCREEN_BACK, SCREEN_HOME or SCREEN_HOW_TO_BET. */
    val screenEvent = EventSubject<Int>()

    /** A placed bet, for its receipt. */
    val resultEvent = EventSubject<BetTwoData>()

    /** Whether the ABS switch is offered (some pool draws at 3 pm). */
    val baseEvent = ValueSubject(false)

    fun <T> subscribeTo(signal: Observable<T>, consumer: Consumer<in T>) = subscribe(signal, consumer)

    fun setProcessing(processing: Boolean) {
        inputState.emit(!processing)
        buttonState.emit(!processing)
    }

    /** Asks for the lottery pools, which tell whether a 3 pm draw is offered. */
    fun loadPools() {
        val tag = generateRandomId()
        request(
            apiRepository.api(BetApi::class.java, tag).fetchLotteryPoolList(),
            { response ->
                loadingState.emit(LoadingState.SUCCESS)
                val has3pm = response.data?.has3pmPool == true
                baseEvent.emit(has3pm)
                // Without a 3 pm draw the switch cannot stay on.
                if (!has3pm) switchState.emit(false)
            },
            { handleError(it, true) },
            false,
            tag
        )
    }

    /** Places the typed bet; an empty text only shows a message. */
    fun placeBet(betText: String) {
        if (betText.isEmpty()) {
            errorMessageId.emit(R.string.please_fill_in_all_input)
            return
        }
        loadingState.emit(LoadingState.DISPLAY_LOADING)
        setProcessing(true)
        val param = PlaceBetTwoParam(null, null, null)
        param.setCustomRoundData(betText)
        param.setBetTypeTwo()
        param.setIsABSThreePM(switchState.current())
        val tag = generateRandomId()
        request(
            repository.placeBetTwo(param, tag),
            { response ->
                loadingState.emit(LoadingState.SUCCESS)
                setProcessing(false)
                // The other screens (the home balance) learn of the bet through the result bus.
                resultDispatcher.post("BET_THREE_PLACE_BET", null)
                response.data?.let { resultEvent.emit(it) }
            },
            {
                setProcessing(false)
                handleError(it, true)
            },
            true,
            tag
        )
    }

    /** Prices the typed bet without placing it; the amount shows with the user's currency. */
    fun checkOrder(betText: String) {
        if (betText.isEmpty()) {
            errorMessageId.emit(R.string.please_fill_in_all_input)
            return
        }
        loadingState.emit(LoadingState.DISPLAY_LOADING)
        val param = CheckOrderParam(null)
        param.setOrder(betText)
        val tag = generateRandomId()
        request(
            repository.checkOrder(param, tag),
            { response ->
                loadingState.emit(LoadingState.SUCCESS)
                val amount = response.data?.doubleAmount
                formattedAmount.emit(
                    if (amount != null) AmountFormatter.format(preferenceStore.getCurrency()?.currency, 14, amount.toDouble())
                    else response.data?.amount ?: ""
                )
            },
            { handleError(it, true) },
            false,
            tag
        )
    }

    fun clearInput() {
        inputEvent.emit("")
        formattedAmount.emit("")
    }

    companion object {
        const val SCREEN_BACK = 0
        const val SCREEN_HOME = 1
        const val SCREEN_HOW_TO_BET = 2
    }
    val messageRes get() = errorMessageId
    val betPlaced get() = inputState
    val absThreePm get() = switchState
    val toggleState get() = switchState
}
