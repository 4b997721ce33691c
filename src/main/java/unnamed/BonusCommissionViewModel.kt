package unnamed

import android.app.Application
import com.evneren.star4d.server.response.BonusCommission

class BonusCommissionViewModel(
    application: Application,
    val repository: BonusRepository,
) : BaseViewModel(application) {

    override val screenName: String = "bonus_commission_fragment"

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
        // The local page refers to the same subject, so the reset below changes the shared page
        // state.
        val page = page

        // Only while loading does the call reset to the first page and clear the last-page flag,
        // which works as a fresh fetch; otherwise the current page is requested.
        if (isLoading) {
            loadingStatus.onNext(LoadingStatus.LOADING)
            page.onNext(1)
            isLastPage.onNext(false)
        }

        val requestTag = requestTag()
        // Requests use the current page, page size and date range; empty start or end dates are
        // sent unchanged.
        val singleCallback = repository.api(AffiliateApi::class.java, requestTag).getAffiliateCommission(
            page.value, pageSize.value, startDate.value, endDate.value
        )
        execute(
            singleCallback,
            { result -> result.data?.let { commissionList.onNext(it) } },
            { failedCallback(it) },
            false,
            requestTag
        )
    }

}
