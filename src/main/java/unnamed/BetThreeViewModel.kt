/*
 * Keeps the bet-three screen's state in subjects the screen subscribes to, and sends requests
 * through BaseViewModel's request. loadPools asks for the lottery pools, then sets baseEvent from
 * the answer and forces switchState off when there is no 3 pm pool. placeBet and checkOrder pass
 * the typed text on to ScreenActionHandler (kind 5) and ActionConsumer2 (kind 7), with this view
 * model as their target. setProcessing locks and unlocks the text field and the buttons together.
 * Several getters are other names for the same subjects, so an emit on one reaches every
 * subscriber of the other.
 */
package unnamed

import android.app.Application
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

    /**
     * The fixed tag this view model reports; loadPools does not use it and tags each of its
     * requests with a fresh random id instead.
     */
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
    /**
     * The same subject as bindingEvent, so the empty string from clearInput reaches every
     * subscriber of bindingEvent.
     */
    val formattedAmount: EventSubject<String> get() = bindingEvent

    /** The guide opens. */
    val screenEvent = EventSubject<Unit>()

    /** The screen closes (back or home). */
    val finishEvent = EventSubject<Unit>()

    /** A placed bet, for its receipt. */
    val resultEvent = EventSubject<BetTwoData>()

    /** Whether the ABS switch is offered (some pool draws at 3 pm). */
    val baseEvent = ValueSubject(false)

    /**
     * Hands straight to BaseViewModel's subscribe, so outside code can subscribe with the same
     * handling this view model uses for its own subscriptions.
     */
    fun <T> subscribeTo(signal: Observable<T>, consumer: Consumer<in T>) = subscribe(signal, consumer)

    /**
     * Both flags follow the one argument: true turns the field and the buttons off, and false
     * turns both back on, so the two can never disagree.
     */
    fun setProcessing(processing: Boolean) {
        inputState.emit(!processing)
        buttonState.emit(!processing)
    }

    /** Asks for the lottery pools, which tell whether a 3 pm draw is offered. */
    fun loadPools() {
        // A new id for each call, given both to api() and to request() so the call and its request
        // share one tag.
        val tag = generateRandomId()
        request(
            apiRepository.api(BetApi::class.java, tag).fetchLotteryPoolList(),
            { response ->
                loadingState.emit(LoadingState.SUCCESS)
                // A null data or a null flag counts as no 3 pm pool, because only a true value
                // passes == true.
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
    fun placeBet(betText: String) = ScreenActionHandler(this, 5).accept(betText)

    /** Prices the typed bet without placing it; the amount shows with the user's currency. */
    fun checkOrder(betText: String) = ActionConsumer2(this, 7).accept(betText)

    /**
     * Empties the text field and the shown amount together, so no amount is left standing for text
     * that is gone.
     */
    fun clearInput() {
        inputEvent.emit("")
        formattedAmount.emit("")
    }

    /**
     * Another name for BaseViewModel's errorMessageId.
     */
    val messageRes get() = errorMessageId
    /** Whether the bet on its way was placed. */
    val betPlaced = ValueSubject(false)
    /**
     * absThreePm and toggleState both return switchState itself, so all three names read and emit
     * the same state.
     */
    val absThreePm get() = switchState
    val toggleState get() = switchState
}
