/*
 * Load, retry and refresh all run the same request. A success emits the loading state first, then
 * the tabs, then the selected position, so anything observing selectedPosition already has the
 * tabs. Errors go to handleError.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.server.response.HistoryMasterDataCover

/**
 * History screen: its tabs come from the history master data; the tab asked for by the opening
 * screen is selected once they are known.
 */
class RebateViewModel(
    application: Application,
    val repository: ApiRepository
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "history"

    val openType = ValueSubject<RebateRecord>()
    val historyItems = ValueSubject<ArrayList<HistoryMasterDataCover?>>()
    val selectedPosition = ValueSubject<Int>()

    fun onViewLoaded() = loadHistoryTabs()

    fun onRetry() = loadHistoryTabs()

    fun onRefresh() = loadHistoryTabs()

    fun loadHistoryTabs() {
        loadingState.emit(LoadingState.LOADING)
        val requestTag = generateRandomId()
        request(
            repository.api(PaymentApi::class.java, requestTag).getHistoryMasterData(),
            { response ->
                val tabs = response.data ?: ArrayList()
                loadingState.emit(if (tabs.isEmpty()) LoadingState.EMPTY else LoadingState.SUCCESS)
                historyItems.emit(tabs)
                val wanted = openType.value?.viewId
                // indexOfFirst gives -1 when no tab matches, and coerceAtLeast turns that into 0.
                // For example, tabs [order, user_transfer] with USER_TRANSFER_ORDER give 1, and an
                // unknown id gives 0. With no openType, wanted is null, so a null tab or a tab
                // without an id matches.
                selectedPosition.emit(tabs.indexOfFirst { it?.id == wanted }.coerceAtLeast(0))
            },
            { handleError(it, true) },
            false,
            requestTag
        )
    }
}
