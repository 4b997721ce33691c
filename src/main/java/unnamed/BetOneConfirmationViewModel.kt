/*
 * View model for the bet-one confirmation screen. setPlaceBetParam hands the order to
 * ActionDispatcher5 3, and onInitView then splits it into date, number and pool subjects. List
 * edits go through the index handlers, and refresh writes the edited numbers and recomputed total
 * back into the same param. onConfirmClicked hands off to ResultDispatcher2 4.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.evneren.star4d.server.body.CustomPlaceBetParam
import com.evneren.star4d.server.response.AData
import com.evneren.star4d.server.response.BetCover
import com.evneren.star4d.server.response.Pool
import com.evneren.star4d.server.response.RoundData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/**
 * The bet-one order before it is placed: its numbers, its pools and its draw date. A number can be
 * removed (the last one removed ends the screen); confirm places the order.
 */
class BetOneConfirmationViewModel(
    application: Application,
    val repository: BetOneRepository,
    val preferenceStore: PreferenceStore,
    @JvmField val appsFlyerTracker: HistoryConfig,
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
    /** The placed order, whose receipt the screen opens (BetPlacer posts it). */
    @JvmField
    val placeBetResult = EventSubject<BetCover>()
    val previousPage = EventSubject<Unit>()
    /** The A amounts of a number, shown in their own dialog. */
    val aDataEvent = EventSubject<AData>()

    /** Runs block on each value of signal, for as long as the screen's subscriptions live. */
    fun <T : Any> subscribeSignal(signal: Observable<T>, block: (T) -> Unit) = subscribe(signal) { block(it) }

    fun setPlaceBetParam(param: CustomPlaceBetParam) {
        val keep: Consumer<CustomPlaceBetParam> = ActionDispatcher5(this, 3)
        keep.accept(param)
    }

    fun onInitView() {
        // Without a param nothing is emitted.
        val param = placeBetParam.current() ?: return
        dateText.emit(param.betDate ?: "")
        // Null rounds are dropped and the list is a new ArrayList. Removals therefore do not reach
        // the param's betData until refresh copies them back.
        numberList.emit(ArrayList(param.betData?.filterNotNull() ?: listOf()))
        poolList.emit(param.poolSide ?: arrayListOf())
    }

    fun onIndexSelected(index: Int) {
        selectedNumberIndex.emit(index)
    }

    fun onIndexAdded(index: Int) {
        // Emits only when that round exists and its betType has A amounts.
        numberList.current()?.getOrNull(index)?.betType?.a?.let { aDataEvent.emit(it) }
    }

    fun onIndexRemoved(index: Int) = CallbackDispatcher(this, 5).accept(index)

    /** The order's numbers and total follow the list: each number is placed once a pool. */
    fun refresh() {
        val param = placeBetParam.current() ?: return
        val rounds = numberList.current() ?: return
        // betData becomes a copy of the list, so later list edits need another refresh.
        param.betData = ArrayList(rounds)
        val pools = param.poolSide?.count { it?.isSelected == true } ?: 0
        param.betTotalAmount = rounds.sumOf { it.subTotal?.toDouble() ?: 0.0 } * pools
    }

    fun onIndexCleared(index: Int) {
        // Emits -1 for no selection before announcing the cleared index as changed.
        selectedNumberIndex.emit(-1)
        numberChanged.emit(index)
    }

    fun onConfirmClicked() = ResultDispatcher2(this, 4).accept(Unit)

    // Under the names the merged handlers use.
    val roundList get() = numberList
    val removeAllEvent get() = previousPage
    val alertMessageResId get() = errorMessageId
}
