package unnamed

import unnamed.LiveDataFactory as SubjectFactory

import unnamed.ValueSubject as StateSubject

import android.app.Application
import com.evneren.star4d.module.wallet.model.HistoryDetailBottomModel
import com.evneren.star4d.server.response.HistoryData

class HistoryViewModel(
    application: Application,
    val apiRepository: ApiRepository,
    val localRepository: HistoryConfig,
    val sessionDataSource: ResultDispatcher,
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "history_fragment"


    val searchDate = SubjectFactory.create<String>()
    val historyList = SubjectFactory.create<ArrayList<HistoryData>>()
    val filteredList = SubjectFactory.create<ArrayList<HistoryData>>()
    val pendingList = SubjectFactory.create<ArrayList<HistoryData>>()

    val detailBottomModelEvent = EventSubject<HistoryDetailBottomModel>()
    val selectedHistory = EventSubject<HistoryData>()

    val endDate = StateSubject("")
    val startDate = StateSubject("")

    val refreshEvent = SubjectFactory.create<Unit>()
    val loadingEvent = SubjectFactory.create<Unit>()
    val toastMessage = EventSubject<String>()
    val retryEvent = EventSubject<Unit>()


    /**
     * Fetches one page of history for the current search date and date range, then hands it to
     * pagination.
     */
    fun loadHistory() {

        // A refresh starts again from the first page
        if (isRefreshing.value == true) {
            // A refresh resets the page index and last-page flag before the request is built, so
            // it asks for page 1.
            loadingState.onNext(LoadingState.LOADING)
            pageNumber.onNext(1)
            isLastPage.onNext(false)
        }

        val token = generateRandomId()

        request(
            subscribe = ApiClient.createService(PaymentApi::class.java, token, 60L)
                .getHistory(
                    searchDate.value,
                    pageNumber.value,
                    pageSize.value,
                    startDate.value,
                    endDate.value
                ),
            onResult = { response ->

                when (response.code) {

                    POST_SUCCESS -> {
                        // A null data field is treated as an empty page, so pagination still runs
                        // and can settle the last-page state.
                        val loadedList = ArrayList(response.data?.history?.data?.filterNotNull() ?: ArrayList())
                        val lastPage = response.data?.history?.lastPage?.toInt()
                        isLastPage.onNext(lastPage == null || (pageNumber.value ?: 1) >= lastPage)
                        startPagination(loadedList, pageNumber.value)
                    }

                    else -> errorMessage.publish(response.message ?: "")
                }
            },
            onError = {
                handleError(it, true)
            },
            isShowMessage = false,
            tag = token

        )

    }

    /**
     * Page 1 (or none) replaces historyList, a later page is added to it; the next request then
     * asks for the page after this one.
     */
    private fun startPagination(list: ArrayList<HistoryData>, page: Int?) {
        val current = page ?: 1
        if (current <= 1) {
            isFirstLoad.onNext(true)
            historyList.onNext(list)
        } else {
            historyList.onNext(ArrayList(historyList.value ?: ArrayList()).apply { addAll(list) })
        }
        updateLoadState(historyList.value)
        isFirstLoad.onNext(false)
        isRefreshing.onNext(false)
        pageNumber.onNext(current + 1)
    }

    companion object {
        /** The code of a successful answer in the response body. */
        const val POST_SUCCESS = 200
    }

    // The history page (MemberListViewModel): one page per history type, searched within the
    // loaded rows and limited to a date range.

    val historyType = StateSubject("")
    val historyChanged get() = historyList
    val historyDetailEvent get() = detailBottomModelEvent
    val orderDetailEvent get() = selectedHistory
    val userSession get() = sessionDataSource
    /** The page asks for a date: true for the start of the range, false for its end. */
    val dateRequest = EventSubject<Boolean>()

    init {
        // Each page that arrives ends a pull to refresh.
        subscribe(historyList) { refreshEvent.emit(Unit) }
    }

    fun onTypeChanged(type: String) {
        historyType.emit(type)
        searchDate.emit(type)
    }

    /** Loads the first page again. */
    fun onRefresh() {
        isRefreshing.emit(true)
        loadHistory()
    }

    /** One day picked: the range is that day. */
    fun onDateSelected(date: String) {
        startDate.emit(date)
        endDate.emit(date)
        onRefresh()
    }

    /** The loaded rows whose id or order id holds the keyword. */
    fun onSearch(keyword: String) {
        val rows = historyList.value ?: ArrayList()
        filteredList.emit(ArrayList(rows.filter { row ->
            listOfNotNull(row.id, row.orderId, row.idLabel).any { it.contains(keyword, ignoreCase = true) }
        }))
    }

    /** The search closed: every loaded row again. */
    fun onDismiss(unit: Unit) {
        filteredList.emit(historyList.value ?: ArrayList())
    }

    fun onLoadMore() {
        if (isLastPage.value == true || isRefreshing.value == true) return
        loadHistory()
    }

    /** A row tapped: orders open their own screen, the others their detail sheet. */
    fun onItemClick(row: Int) {
        val model = historyList.value?.getOrNull(row) ?: return
        if (historyType.value == "order") {
            orderDetailEvent.emit(model)
        } else {
            historyDetailEvent.emit(HistoryDetailBottomModel(historyType.value, model))
        }
    }

    fun onStartDateClick() = dateRequest.emit(true)

    fun onEndDateClick() = dateRequest.emit(false)

    fun onStartDateChanged(date: String) = startDate.emit(date)

    fun onEndDateChanged(date: String) = endDate.emit(date)

    fun onSearchClick() = onRefresh()

    fun onSubmitClick() = onRefresh()

    /** Logged in: the page loads; logged out: it empties. */
    fun onLoginStateChanged(loggedIn: Boolean) {
        if (loggedIn) onRefresh() else historyList.emit(ArrayList())
    }

    val refreshing get() = isRefreshing

    val resetEvent get() = refreshEvent
    val fromDate get() = startDate
    val toDate get() = endDate
    val refreshFlag get() = isRefreshing
    fun reload() = loadHistory()
    fun refresh() {
        isRefreshing.onNext(true)
        loadHistory()
    }
    val fromDateInput get() = startDate
    val toDateInput get() = endDate
    val fromDateError = EventSubject<Unit>()
    val toDateError = EventSubject<Unit>()
    fun submit() = onSubmitClick()
    fun <T> isListValid(data: ArrayList<T>?) = updateLoadState(data)
    val orderType get() = searchDate
    val lastPage = StateSubject(1)
    val currentPage get() = pageNumber
    val canLoadMore = StateSubject(false)
    val dataList = SubjectFactory.create<ArrayList<HistoryData?>>()
    val dataListUpdate = SubjectFactory.create<ArrayList<HistoryData?>>()
    val dataListEmpty = SubjectFactory.create<ArrayList<HistoryData?>>()
    val analytics get() = localRepository
}
