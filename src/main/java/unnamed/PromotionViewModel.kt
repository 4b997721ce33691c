/*
 * Runs one promotions request at a time and reports the result on the main thread. A success sends
 * the list with EMPTY or SUCCESS. An error sends FAIL, the message and a retry signal. onStop ends
 * the pending request without emitting anything.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.server.response.PromotionCover
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Promotions screen: loads the promotions on create and on each resume, and hands the content of
 * a tapped promotion to the screen, which shows it in the details sheet.
 */
class PromotionViewModel(
    application: Application,
    val repository: ApiRepository
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "promotion"

    val promotions = ValueSubject<ArrayList<PromotionCover?>>()
    val contentRelay = EventSubject<String>()
    val errorEvent = EventSubject<String>()
    val retryEvent = EventSubject<Unit>()

    /** The request in flight, ended when the screen stops. */
    private var pending: Disposable? = null

    fun requestApi(unit: Unit) = MultiActionCallback(this, 23).accept(unit)

    fun fetchPromotions() {
        // Disposing first keeps at most one request alive, so an older response can never
        // overwrite a newer one.
        pending?.dispose()
        loadingState.emit(LoadingState.LOADING)
        val requestTag = generateRandomId()
        pending = repository.api(BlogApi::class.java, requestTag).getPromotions()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val list = response.data?.data ?: ArrayList()
                promotions.emit(list)
                // A missing data field or inner list counts as empty. Both still emit an empty
                // list, and then EMPTY.
                loadingState.emit(if (list.isEmpty()) LoadingState.EMPTY else LoadingState.SUCCESS)
            }, { error ->
                loadingState.emit(LoadingState.FAIL)
                // A null message is sent as "", so the event always carries a String.
                errorEvent.emit(error.message ?: "")
                retryEvent.emit(Unit)
            })
    }

    fun onStop(unit: Unit) {
        // After dispose, neither callback runs, so loadingState can stay at LOADING.
        pending?.dispose()
        pending = null
    }

    /** A tapped promotion: its content goes to the details sheet (ActionConsumer2 28). */
    fun handleSharePromotionData(index: Int) = ActionConsumer2(this, 28).accept(index)
}
