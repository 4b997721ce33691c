/*
 * Keeps the search filters, loading state and three levels of referral member lists for a member
 * report screen. It sends the paged report request built from those filters. Several aliases
 * forward to the same subjects or to the same fetch.
 */
package unnamed


import android.app.Application
import com.evneren.star4d.server.response.ReferralUser

class MemberReportViewModel(
    application: Application,
    val memberReportRepo: ApiRepository,
    val resourceProvider: DrawableProvider,
) : BaseViewModel(application) {
    /**
     * getRequestTag returns this key, so requests started here carry it.
     */
    val reportKey = "member_report"
    val firstLevelMembers = LiveDataFactory.empty<ArrayList<ReferralUser>>()
    val secondLevelMembers = LiveDataFactory.empty<ArrayList<ReferralUser>>()
    val thirdLevelMembers = LiveDataFactory.empty<ArrayList<ReferralUser>>()
    val searchKeyword = ValueSubject("")
    val searchUserId = ValueSubject("")
    val searchDate = LiveDataFactory.empty<String>()
    val refreshSignal = LiveDataFactory.empty<Unit>()
    val loadMoreSignal = LiveDataFactory.empty<Unit>()
    val successMessage = EventSubject<String>()
    val closeEvent = EventSubject<Unit>()
    val selectedMember = EventSubject<ReferralUser>()
    val showDialogEvent = EventSubject<Unit>()

    override fun getRequestTag(): String = reportKey

    /**
     * Page, page size, date, user id and keyword are read at call time, so filters must be set
     * before calling. One fresh random id goes both to ApiClient.create and to the request.
     */
    fun fetchMemberReport() {
        // When loadMore is true, paging restarts before the values are read: the loading state is
        // shown, the page is reset to 1 and isLoading is cleared.
        if (loadMore.current() == true) {
            loadingState.emit(LoadingState.LOADING)
            page.emit(1)
            isLoading.emit(false)
        }
        val requestId = BaseViewModel.generateRandomId()
        val currentPage = page.current()
        val currentPageSize = pageSize.current()
        val date = searchDate.current()
        val userId = searchUserId.current()
        val keyword = searchKeyword.current()
        val repo = ApiClient.create(ReportApi::class.java, requestId, 60L)
        val call = (repo as ReportApi).getMemberReport(
            currentPage,
            currentPageSize,
            date,
            userId,
            keyword,
        )
        request(call, ResponseCallbacks(this, 6), FailureCallbacks(this, 4), false, requestId)
    }

    //region Names the handlers use
    /** A request is running. */
    val showLoading = ValueSubject(false)
    val refreshEvent get() = refreshSignal
    /**
     * refreshing, resetPage and refreshFlag all resolve to the same loadMore subject.
     */
    val refreshing get() = loadMore
    val resetPage get() = loadMore

    fun fetchData() = fetchMemberReport()

    fun loadData() = fetchMemberReport()

    fun getMemberReferral() = fetchMemberReport()
    //endregion

    val isClearData = EventSubject<Unit>()
    /**
     * nextDate and previousDate both return searchDate itself.
     */
    val nextDate get() = searchDate
    val previousDate get() = searchDate
    fun fetchReport() = fetchMemberReport()
    fun reload() = loadData()
    val refreshFlag get() = refreshing
}
