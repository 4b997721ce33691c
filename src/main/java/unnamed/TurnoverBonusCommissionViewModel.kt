package unnamed

import unnamed.ValueSubject as ValueStream
import unnamed.ApiRepository as TurnoverRepository
import unnamed.SuccessCallback as SuccessResponseHandler

import android.app.Application

import com.evneren.star4d.server.response.BonusCommission
import com.evneren.star4d.util.ValidateModel

import java.util.ArrayList

class TurnoverBonusCommissionViewModel(
    application: Application, val repository: TurnoverRepository
) : BaseViewModel(application) {

    val screenTag: String = "turnover_bonus_commission"

    val eligibleBonusCommissionMonths: ValueStream<ArrayList<BonusCommission>> =
        LiveDataFactory.empty()
    val claimedBonusCommissionMonths: ValueStream<ArrayList<BonusCommission>> =
        LiveDataFactory.empty()
    val expiredBonusCommissionMonths: ValueStream<ArrayList<BonusCommission>> =
        LiveDataFactory.empty()

    val selectedBonusCommission: ValueStream<BonusCommission> = LiveDataFactory.empty()

    /**
     * Empty strings mean no month or year filter has been chosen yet.
     */
    val month: ValueStream<String> = ValueStream("")
    val year: ValueStream<String> = ValueStream("")

    val currencyCodeError: ValueStream<ValidateModel> = LiveDataFactory.empty()
    val vipLevelError: ValueStream<ValidateModel> = LiveDataFactory.empty()

    val nextPage: EventSubject<String> = EventSubject()
    val showYearAndMonthPicker: EventSubject<String> = EventSubject()
    val getExpiredBonusCommissions: EventSubject<Unit> = EventSubject()

    override fun getRequestTag(): String = screenTag

    /**
     * A refresh resets paging to page 1 and clears the last-page flag before the request, so the
     * page numbers read below describe the first page.
     */
    fun fetchTurnoverBonusCommissions() {
        if (isRefresh.value == true) {
            // Loading is shown only for a refresh; loading later pages shows no indicator.
            loadingState.emit(LoadingState.LOADING)
            page.emit(1)
            isLastPage.emit(false)
        }
        val appID = BaseViewModel.generateRandomId()
        // Paging and date filters are read at call time, so values set after this call do not
        // affect this request.
        val pageVal = page.value
        val perPageVal = perPage.value
        val yearVal = year.value
        val monthVal = month.value
        execute(
            (ApiClient.create(TurnoverBonusApi::class.java, appID, 60L) as TurnoverBonusApi)
                .getBonusCommissions(pageVal, perPageVal, yearVal, monthVal), SuccessResponseHandler(
                this, 7
            ), ErrorCallback(
                this, 6
            ), false, appID
        )
    }

    //region The list screen (ItemListFragment) and the answer's handler (SuccessCallback)
    /** The records shown, the page that was just added, and whether the list is empty. */
    val dataList: ValueStream<ArrayList<BonusCommission>> = LiveDataFactory.empty()
    val dataListUpdate: ValueStream<ArrayList<BonusCommission>> = LiveDataFactory.empty()
    val dataListEmpty: ValueStream<ArrayList<BonusCommission>> = LiveDataFactory.empty()
    val itemList get() = dataList
    val lastPage: ValueStream<Int> = ValueStream(1)
    val currentPage get() = page
    val canLoadMore: ValueStream<Boolean> = ValueStream(false)
    val noMoreData get() = isLastPage
    val progressState get() = loadState
    /** The sum of the records' amounts, as shown ("1,234.50"). */
    val totalAmount: ValueStream<String> = LiveDataFactory.empty()
    val toastMessage: ValueStream<String> = LiveDataFactory.empty()
    val bonusValidation: ValueStream<ValidateModel> = LiveDataFactory.empty()

    /** A page holds records when its list has any. */
    fun isListValid(list: List<Any?>?): Boolean = !list.isNullOrEmpty()

    /**
     * A page of records: the first replaces the list, a later one is added to it (appendPage); the
     * status splits them into eligible, claimed and expired, and the total is summed again.
     */
    @JvmName("appendBonusCommissionList")
    fun appendList(
        list: ArrayList<BonusCommission?>,
        firstPage: ValueStream<ArrayList<BonusCommission>>,
        nextPage: ValueStream<ArrayList<BonusCommission>>,
        data: ValueStream<ArrayList<BonusCommission>>
    ) {
        if (isRefresh.value == true) {
            isFirstLoad.emit(true)
            isRefresh.emit(false)
        }
        appendPage(ArrayList(list.filterNotNull()), firstPage, nextPage, data)
        val all = data.value ?: arrayListOf()
        dataList.emit(all)
        eligibleBonusCommissionMonths.emit(ArrayList(all.filter { it.status.equals("eligible", true) }))
        claimedBonusCommissionMonths.emit(ArrayList(all.filter { it.status.equals("claimed", true) }))
        expiredBonusCommissionMonths.emit(ArrayList(all.filter { it.status.equals("expired", true) }))
        totalAmount.emit(AmountFormatter.format(all.sumOf { it.amount?.toDouble() ?: 0.0 }))
        isLastPage.emit(canLoadMore.value != true)
        loadingState.emit(if (all.isEmpty()) LoadingState.EMPTY else LoadingState.SUCCESS)
    }

    /** Loads again from the first page. */
    fun refresh() {
        isRefresh.emit(true)
        fetchTurnoverBonusCommissions()
    }

    /** The next page, unless the last one is shown. */
    fun loadNextPage() {
        if (isLastPage.value == true) return
        fetchTurnoverBonusCommissions()
    }

    /** The record at the clicked row. */
    fun selectItem(position: Int) {
        dataList.value?.getOrNull(position)?.let { selectedBonusCommission.emit(it) }
    }
    //endregion
}
