package unnamed

import unnamed.ValueSubject as ValueStream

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

    override fun screenName(): String = screenTag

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
        val appID = BaseViewModel.generateRequestTag()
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
}
