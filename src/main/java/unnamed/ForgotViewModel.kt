/*
 * Runs a paged search. isRefreshing decides whether the next request starts again from page 1 or
 * continues from the current page. showLoading and inputEnabled frame each request, and
 * loadingState ends as EMPTY or SUCCESS depending on the list after the answer is applied.
 * fetchData and submit start over, requestReset continues only while canLoadMore is true, and
 * onStart loads only when no list is shown yet.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.server.response.ReferralUser
import org.koin.core.component.inject

/**
 * The player (downline) search: pages of downline-list filtered by the typed name. The answer goes
 * to ActionHandler (kind 5), which moves the page counters and appends the page (appendList).
 */
class ForgotViewModel(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "player_search_fragment"

    /** Results posted by other screens; "REFRESH_REFERRAL_LIST" loads the list again. */
    val refreshNotifier: ResultDispatcher by inject()

    /** The first page, the page just added, and the whole list shown. */
    @JvmField
    val listData = LiveDataFactory.createEmptySubject<ArrayList<ReferralUser>>()
    @JvmField
    val emptyState = LiveDataFactory.createEmptySubject<ArrayList<ReferralUser>>()
    @JvmField
    val listState = LiveDataFactory.createEmptySubject<ArrayList<ReferralUser>>()
    val listItems get() = listState

    @JvmField
    val lastPage = ValueSubject(1)
    /**
     * This shares page's subject, so an emit to page also moves currentPage.
     */
    @JvmField
    val currentPage = page
    @JvmField
    val canLoadMore = ValueSubject(false)

    /** The player whose details to open. */
    val detailEvent = EventSubject<ReferralUser>()
    val messageEvent = EventSubject<String>()
    val showLoading = ValueSubject(false)
    /** False while a page is being loaded, so a second load-more is not sent. */
    val inputEnabled = ValueSubject(true)
    /** The typed name. */
    val inputRelay = ValueSubject("")
    val resetPage get() = isRefreshing

    /**
     * Only null counts as invalid; an empty list is valid.
     */
    fun isValidList(list: List<*>?): Boolean = list != null

    /**
     * Loads a page: the first one (the list is replaced) when a refresh was asked for, else the
     * next one.
     */
    fun getMemberReferral() {
        // A refresh resets paging before the request, so page.value below reads 1. isRefreshing is
        // cleared at once, so the next load continues instead of restarting.
        if (isRefreshing.value == true) {
            page.emit(1)
            isFirstLoad.emit(true)
            isRefreshing.emit(false)
            loadingState.emit(LoadingState.LOADING)
        }
        showLoading.emit(true)
        // Each call gets a fresh tag, which is passed both to the client and to request().
        val tag = generateRandomId()
        // The keyword is trimmed so surrounding spaces don't change the search, and a null keyword
        // becomes empty.
        val keyword = inputRelay.value?.trim().orEmpty()
        request(
            ApiClient.create(AffiliateApi::class.java, tag, 60L)
                .getDownlineList(page.value, pageSize.value, keyword, null, null),
            { result: Any? ->
                ActionHandler(this, 5).invoke(result)
                showLoading.emit(false)
                inputEnabled.emit(true)
                // This is decided after the answer has been applied. An empty first page leaves
                // listState empty and shows EMPTY.
                loadingState.emit(if (listState.value.isNullOrEmpty()) LoadingState.EMPTY else LoadingState.SUCCESS)
            },
            {
                showLoading.emit(false)
                inputEnabled.emit(true)
                handleError(it, true)
            },
            false,
            tag
        )
    }

    /** From the first page again (the callers set isLoading / isRefresh / showLoading first). */
    fun fetchData() {
        isRefreshing.emit(true)
        getMemberReferral()
    }

    fun submit() = fetchData()

    /** The next page, while there is one. */
    fun requestReset() {
        // When there is no next page, no request goes out, but input is enabled again so the
        // screen is not left blocked.
        if (canLoadMore.value == true) getMemberReferral() else inputEnabled.emit(true)
    }

    /** The screen started: loads the first page unless a list is shown. */
    fun onStart() {
        // A null listState means nothing has loaded yet; an empty list still counts as loaded.
        if (listState.value == null) fetchData()
    }

    fun onItemClick(position: Int) {
        // A position outside the list, or a missing list, emits nothing.
        listState.value?.getOrNull(position)?.let { detailEvent.emit(it) }
    }
    val selectedUser get() = detailEvent
    val keywordRelay get() = inputRelay
}
