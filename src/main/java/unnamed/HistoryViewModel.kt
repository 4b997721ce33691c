package unnamed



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


    val searchDate = LiveDataFactory.create<String>()
    val historyList = LiveDataFactory.create<ArrayList<HistoryData?>>()
    val filteredList = LiveDataFactory.create<ArrayList<HistoryData?>>()
    val pendingList = LiveDataFactory.create<ArrayList<HistoryData>>()

    val detailBottomModelEvent = EventSubject<HistoryDetailBottomModel>()
    val selectedHistory = EventSubject<HistoryData>()

    val endDate = ValueSubject("")
    val startDate = ValueSubject("")

    val refreshEvent = LiveDataFactory.create<Unit>()
    val loadingEvent = LiveDataFactory.create<Unit>()
    val toastMessage = EventSubject<String>()
    val retryEvent = EventSubject<Unit>()


    /**
     * Fetches one page of history for the current type and date range; SuccessCallback 3 takes
     * the page. A refresh starts again from the first page.
     */
    fun loadHistory() {
        if (isRefreshing.value == true) {
            loadingState.onNext(LoadingState.LOADING)
            pageNumber.onNext(1)
            isFirstLoad.onNext(true)
        }
        val token = generateRandomId()
        execute(
            ApiClient.createService(PaymentApi::class.java, token, 60L)
                .getHistory(searchDate.value, pageNumber.value, pageSize.value, startDate.value, endDate.value),
            SuccessCallback(this, 3),
            { handleError(it, true) },
            false,
            token
        )
    }

    // The history page (MemberListViewModel): one page per history type, searched within the
    // loaded rows and limited to a date range.

    val historyType get() = searchDate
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

    /** One day picked: the range is that day. */
    fun onDateSelected(date: String) {
        startDate.emit(date)
        endDate.emit(date)
        refresh()
    }

    /** The loaded rows whose id or order id holds the keyword. */
    fun onSearch(keyword: String) {
        val rows = historyList.value ?: ArrayList()
        filteredList.emit(ArrayList(rows.filter { row ->
            listOfNotNull(row?.id, row?.orderId, row?.idLabel).any { it.contains(keyword, ignoreCase = true) }
        }))
    }

    /** The search closed: every loaded row again. */
    fun onDismiss(unit: Unit) {
        filteredList.emit(historyList.value ?: ArrayList())
    }

    fun onStartDateClick() = dateRequest.emit(true)

    fun onEndDateClick() = dateRequest.emit(false)

    fun onStartDateChanged(date: String) = startDate.emit(date)

    fun onEndDateChanged(date: String) = endDate.emit(date)

    /** Logged in: the page loads; logged out: it empties. */
    fun onLoginStateChanged(loggedIn: Boolean) {
        if (loggedIn) refresh() else historyList.emit(ArrayList())
    }

    val refreshing get() = isRefreshing

    val resetEvent get() = refreshEvent
    val fromDate get() = startDate
    val toDate get() = endDate
    val refreshFlag get() = isRefreshing
    fun reload() = loadHistory()
    /** The first page again (CallbackDispatcher 17). */
    fun refresh() = CallbackDispatcher(this, 17).accept(Unit)
    val fromDateInput get() = startDate
    val toDateInput get() = endDate
    val fromDateError = EventSubject<Unit>()
    val toDateError = EventSubject<Unit>()
    fun submit() = refresh()
    fun <T> isListValid(data: ArrayList<T>?) = updateLoadState(data)
    val orderType get() = searchDate
    val lastPage = ValueSubject(1)
    val currentPage get() = pageNumber
    val canLoadMore = ValueSubject(false)
    val dataList = LiveDataFactory.create<ArrayList<HistoryData?>>()
    val dataListUpdate = LiveDataFactory.create<ArrayList<HistoryData?>>()
    val dataListEmpty get() = historyList
    val analytics get() = localRepository
}
