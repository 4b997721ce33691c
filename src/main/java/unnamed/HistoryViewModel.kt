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

    override val screenTag: String = "history_fragment"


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
    val errorMessage = EventSubject<String>()
    val toastMessage = EventSubject<String>()
    val retryEvent = EventSubject<Unit>()


    /**
     * Fetches one page of history for the current search date and date range, then hands it to
     * pagination.
     */
    fun loadHistory() {

        // A refresh starts again from the first page
        if (isRefresh.getValue() == true) {
            // A refresh resets the page index and last-page flag before the request is built, so
            // it asks for page 1.
            loadingState.onNext(LoadingState.LOADING)
            pageIndex.onNext(1)
            isLastPage.onNext(false)
        }

        val token = accessToken()

        execute(
            service = ApiClient.createService(PaymentApi::class.java, token, 60L)
                .getHistory(
                    searchDate.getValue(),
                    pageIndex.getValue(),
                    pageSize.getValue(),
                    startDate.getValue(),
                    endDate.getValue()
                ),
            onSuccess = { response ->

                when (response.code) {

                    get(POST_SUCCESS) -> {
                        // A null data field is treated as an empty page, so pagination still runs
                        // and can settle the last-page state.
                        val loadedList = ArrayList(response.data ?: ArrayList())
                        startPagination(loadedList, pageIndex.getValue())
                    }

                    else -> errorMessage.publish(response.message)
                }
            },
            onError = {

            },
            showErrorMessage = false,
            token = token

        )

    }

}
