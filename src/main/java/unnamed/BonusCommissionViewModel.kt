/*
 * Loads paged bonus commission records from AffiliateApi for the chosen start and end dates, and
 * publishes them through subjects that the list screen observes. fetchBonusCommissions requests
 * the current page and pageSize. onCommissionsLoaded then either replaces commissionList on the
 * first page or appends to it, and decides isLastPage. onLoadMore moves page forward before
 * fetching, and the error path moves it back. Several screen callbacks forward to helper objects
 * built from this view model and a number.
 */
package unnamed

import unnamed.LiveDataFactory.createEmptySubject as emptySubject

import android.app.Application
import com.evneren.star4d.server.response.BonusCommission
import com.evneren.star4d.server.response.JsonBonusCommission

class BonusCommissionViewModel(
    application: Application,
    val repository: ApiRepository,
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "bonus_commission_fragment"

    val bonusList: ValueSubject<ArrayList<BonusCommission>> = emptySubject()
    val commissionList: ValueSubject<ArrayList<BonusCommission>> = emptySubject()
    val bonusHistory: ValueSubject<ArrayList<BonusCommission>> = emptySubject()
    val selectedCommission: ValueSubject<BonusCommission> = emptySubject()

    val endDate = ValueSubject("")
    val startDate = ValueSubject("")
    val startDateEvent = EventSubject<String>()
    val endDateEvent = EventSubject<String>()
    val showRefreshEvent = EventSubject<Unit>()
    val loadingEvent: ValueSubject<Unit> = emptySubject()
    val emptyEvent: ValueSubject<Unit> = emptySubject()

    fun fetchBonusCommissions() {
        val isLoading = isLoading.value == true
        val page = page

        // When isLoading holds true, the request restarts at page 1 with LOADING shown and
        // isLastPage cleared. Otherwise the page already set, for example by onLoadMore, is sent
        // as it is.
        if (isLoading) {
            loadingStatus.onNext(LoadingState.LOADING)
            page.onNext(1)
            isLastPage.onNext(false)
        }

        // The same random tag goes both to the API call and to execute, so the two refer to one
        // request.
        val requestTag = generateRandomId()
        val singleCallback = repository.api(AffiliateApi::class.java, requestTag).getAffiliateCommission(
            page.value, pageSize.value, startDate.value, endDate.value
        )
        execute(
            singleCallback,
            { result -> onCommissionsLoaded(result) },
            {
                // A failed load-more undoes onLoadMore's increment, so page 3 goes back to 2. A
                // null page becomes 2 - 1 = 1.
                if (loadingMore.value == true) page.onNext((page.value ?: 2) - 1)
                loadingMore.onNext(false)
                handleError(it, true)
            },
            false,
            requestTag
        )
    }

    //region The bonus commission list screen (DrawListFragment) and its handlers
    /** The whole list shown, and the page that was just added to it. */
    val listData get() = commissionList
    val moreListData get() = bonusHistory
    val emptyState = ValueSubject(false)
    val loadingMore = ValueSubject(false)
    val fromDateText get() = startDate
    val toDateText get() = endDate
    /** A date field was tapped: the screen opens its date picker, whose date comes back through onFromDateSelected / onToDateSelected. */
    val fromDateRequest get() = startDateEvent
    val toDateRequest get() = endDateEvent
    val keyword = ValueSubject("")

    /**
     * The first page replaces the list (empty: emptyState), a later one is added to it; a page
     * shorter than pageSize or at lastPage is the last.
     */
    private fun onCommissionsLoaded(result: JsonBonusCommission) {
        val records = result.data?.commissionRecords
        // A null data, a null records or list, and null entries all reduce to an empty list, so a
        // missing body is handled as an empty page.
        val items = ArrayList(records?.bonusCommissionList?.filterNotNull() ?: emptyList())
        // A null page counts as page 1, so the result replaces the list instead of being appended.
        val firstPage = (page.value ?: 1) <= 1
        loadingMore.onNext(false)
        if (firstPage) {
            commissionList.onNext(items)
            emptyState.onNext(items.isEmpty())
            if (items.isEmpty()) emptyEvent.onNext(Unit)
            loadingStatus.onNext(if (items.isEmpty()) LoadingState.EMPTY else LoadingState.SUCCESS)
        } else {
            bonusHistory.onNext(items)
            // Appends into a new ArrayList, so observers receive a fresh list: 20 shown plus 5
            // fetched gives 25.
            commissionList.onNext(ArrayList((commissionList.value ?: arrayListOf()) + items))
            loadingStatus.onNext(LoadingState.SUCCESS)
        }
        isLoading.onNext(false)
        val currentPage = page.value ?: 1
        val lastPage = records?.lastPage?.toInt()
        // With pageSize null the limit is 20, so a page of 15 items ends paging. A full page also
        // ends it when page 3 is reached and lastPage is 3.
        isLastPage.onNext(items.size < (pageSize.value ?: 20) || (lastPage != null && currentPage >= lastPage))
    }

    /** Loads again from the first page with the chosen dates. */
    fun refresh() = CallbackDispatcher2(this, 9).accept(Unit)

    fun onScreenReady() = refresh()

    fun onRefresh() = refresh()

    fun onRetry() = refresh()

    fun onSwipeRefresh() {
        showRefreshEvent.onNext(Unit)
        refresh()
    }

    fun onLoadMore() {
        // Stops a second load from starting while one is in flight, and stops any load once the
        // last page has been seen.
        if (isLastPage.value == true || loadingMore.value == true) return
        loadingMore.onNext(true)
        page.onNext((page.value ?: 1) + 1)
        fetchBonusCommissions()
    }

    fun onItemClick(position: Int) = ViewUpdater(this, 8).accept(position)

    fun onFromDateClick() = startDateEvent.onNext("")

    fun onToDateClick() = CallbackHandler(this, 11).accept(Unit)

    fun onFromDateSelected(date: String) = CallbackDispatcher(this, 9).accept(date)

    fun onToDateSelected(date: String) = endDate.onNext(date)

    /** Drops the date filter and loads again. */
    fun onClearClick() = ConsumerDispatcher(this, 8).accept(Unit)

    fun onSearchClick() = refresh()
    //endregion
    val text get() = keyword
    /**
     * Both text and selectedFiatCurrency return the keyword subject.
     */
    val selectedFiatCurrency get() = keyword
}
