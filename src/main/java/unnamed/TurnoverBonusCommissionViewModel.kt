package unnamed

import unnamed.SuccessCallback as SuccessResponseHandler

import android.app.Application

import com.evneren.star4d.server.response.BonusCommission
import com.evneren.star4d.util.ValidateModel

import java.util.ArrayList

class TurnoverBonusCommissionViewModel(
    application: Application, val repository: ApiRepository
) : BaseViewModel(application) {

    val screenTag: String = "turnover_bonus_commission"

    val eligibleBonusCommissionMonths: ValueSubject<ArrayList<BonusCommission>> =
        LiveDataFactory.empty()
    val claimedBonusCommissionMonths: ValueSubject<ArrayList<BonusCommission>> =
        LiveDataFactory.empty()
    val expiredBonusCommissionMonths: ValueSubject<ArrayList<BonusCommission>> =
        LiveDataFactory.empty()

    val selectedBonusCommission: ValueSubject<BonusCommission> = LiveDataFactory.empty()

    /**
     * Empty strings mean no month or year filter has been chosen yet.
     */
    val month: ValueSubject<String> = ValueSubject("")
    val year: ValueSubject<String> = ValueSubject("")

    val currencyCodeError: ValueSubject<ValidateModel> = LiveDataFactory.empty()
    val vipLevelError: ValueSubject<ValidateModel> = LiveDataFactory.empty()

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
    val dataList: ValueSubject<ArrayList<BonusCommission>> = LiveDataFactory.empty()
    val dataListUpdate: ValueSubject<ArrayList<BonusCommission>> = LiveDataFactory.empty()
    val dataListEmpty: ValueSubject<ArrayList<BonusCommission>> = LiveDataFactory.empty()
    val itemList get() = dataList
    val lastPage: ValueSubject<Int> = ValueSubject(1)
    val currentPage get() = page
    val canLoadMore: ValueSubject<Boolean> = ValueSubject(false)
    val noMoreData get() = isLastPage
    val progressState get() = loadState
    /** The sum of the records' amounts, as shown ("1,234.50"). */
    val totalAmount: ValueSubject<String> = LiveDataFactory.empty()
    val toastMessage: ValueSubject<String> = LiveDataFactory.empty()
    val bonusValidation: ValueSubject<ValidateModel> = LiveDataFactory.empty()

    /** A page holds records when its list has any. */
    fun isListValid(list: List<Any?>?): Boolean = !list.isNullOrEmpty()

    /**
     * A page of records: the first replaces the list, a later one is added to it (appendPage); the
     * status splits them into eligible, claimed and expired, and the total is summed again.
     */
    @JvmName("appendBonusCommissionList")
    fun appendList(
        list: ArrayList<BonusCommission?>,
        firstPage: ValueSubject<ArrayList<BonusCommission>>,
        nextPage: ValueSubject<ArrayList<BonusCommission>>,
        data: ValueSubject<ArrayList<BonusCommission>>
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
